// Stand-in for MPAndroidChart (no registry serves it): the highlighted data point.
package com.github.mikephil.charting.c;

public class d {
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public d(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
