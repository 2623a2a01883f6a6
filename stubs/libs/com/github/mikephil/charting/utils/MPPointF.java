// Stand-in for MPAndroidChart (no registry serves it): a point (used as an offset in pixels).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public final float x;
    public final float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
