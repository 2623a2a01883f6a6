// Stand-in for MPAndroidChart (no registry serves it): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        /**
         * Only LEFT here; MPAndroidChart also has RIGHT.
         */
        LEFT
    }

    private float spaceTop;
    private float spaceBottom;

    public void setSpaceTop(float spaceTop) {
        this.spaceTop = spaceTop;
    }

    public void setSpaceBottom(float spaceBottom) {
        this.spaceBottom = spaceBottom;
    }
}
