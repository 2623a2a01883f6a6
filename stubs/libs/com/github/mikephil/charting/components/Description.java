// Stand-in for MPAndroidChart (no registry serves it): the chart's description text (not drawn here).
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
