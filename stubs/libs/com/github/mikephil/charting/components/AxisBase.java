// Stand-in for MPAndroidChart (no registry serves it): settings shared by the x and y axes.
package com.github.mikephil.charting.components;

/**
 * Every setting except the minimum and maximum is only stored, because this stub draws no axis;
 * the library uses them to draw labels, grid and axis lines.
 */
public abstract class AxisBase {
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
    private com.github.mikephil.charting.formatter.IAxisValueFormatter valueFormatter;

    /** Lowest value of the axis, NaN when it follows the data. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Highest value of the axis, NaN when it follows the data. */
    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setAxisLineColor(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public void setLabelCount(int labelCount, boolean force) {
        this.labelCount = labelCount;
        this.forceLabels = force;
    }

    public void setGranularityEnabled(boolean granularityEnabled) {
        this.granularityEnabled = granularityEnabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public void setValueFormatter(com.github.mikephil.charting.formatter.IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
