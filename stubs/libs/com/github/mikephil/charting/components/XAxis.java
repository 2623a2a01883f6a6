// Stand-in for MPAndroidChart (no registry serves it): the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends a {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position;
    private boolean avoidFirstLastClipping;

    public void a(XAxisPosition position) {
        this.position = position;
    }

    public void e(boolean avoidFirstLastClipping) {
        this.avoidFirstLastClipping = avoidFirstLastClipping;
    }
}
