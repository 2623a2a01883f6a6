// Stand-in for MPAndroidChart (no registry serves it): the points of one line and its style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    private final List<Entry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private float circleRadius;
    private boolean drawCircleHole;
    private int circleHoleColor;
    private int[] circleColors;
    private int highlightColor;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Line colour. */
    public void c(int color) {
        this.color = color;
    }

    /** Line width in dp. */
    public void d(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void c(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void a(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public void h(int circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    public void a(int[] circleColors) {
        this.circleColors = circleColors;
    }

    public void a(int highlightColor) {
        this.highlightColor = highlightColor;
    }
}
