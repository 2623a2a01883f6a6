// Stand-in for MPAndroidChart (no registry serves it): formats a value on an axis.
package com.github.mikephil.charting.b;

public interface d {
    String a(float value, com.github.mikephil.charting.components.a axis);
}
