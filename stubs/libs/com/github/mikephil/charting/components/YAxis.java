// Stand-in for MPAndroidChart (no registry serves it): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends a {

    public enum AxisDependency {
        LEFT
    }

    private float spaceTop;
    private float spaceBottom;

    public void h(float spaceTop) {
        this.spaceTop = spaceTop;
    }

    public void g(float spaceBottom) {
        this.spaceBottom = spaceBottom;
    }
}
