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
    public void setColor(int color) {
        this.color = color;
    }

    /** Line width in dp. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * The circle and highlight settings are only stored, so this chart draws no circles, unlike
     * the library, which draws one at each point by default.
     */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public void setCircleColorHole(int circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    public void setCircleColors(int[] circleColors) {
        this.circleColors = circleColors;
    }

    public void setHighLightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }
}
