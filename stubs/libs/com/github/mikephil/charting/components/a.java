// Stand-in for MPAndroidChart (no registry serves it): settings shared by the x and y axes.
package com.github.mikephil.charting.components;

public abstract class a {
    private boolean enabled = true;
    private int textColor;
    private float textSize;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int gridColor;
    private int axisLineColor;
    private int labelCount;
    private boolean forceLabels;
    private boolean granularityEnabled;
    private float granularity;
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private com.github.mikephil.charting.b.d valueFormatter;

    /** Lowest value of the axis, NaN when it follows the data. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Highest value of the axis, NaN when it follows the data. */
    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void d(boolean enabled) {
        this.enabled = enabled;
    }

    public void d(int textColor) {
        this.textColor = textColor;
    }

    public void f(float textSize) {
        this.textSize = textSize;
    }

    public void a(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void b(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void a(int gridColor) {
        this.gridColor = gridColor;
    }

    public void e(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public void a(int labelCount, boolean force) {
        this.labelCount = labelCount;
        this.forceLabels = force;
    }

    public void c(boolean granularityEnabled) {
        this.granularityEnabled = granularityEnabled;
    }

    public void a(float granularity) {
        this.granularity = granularity;
    }

    public void b(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public void c(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public void a(com.github.mikephil.charting.b.d valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
