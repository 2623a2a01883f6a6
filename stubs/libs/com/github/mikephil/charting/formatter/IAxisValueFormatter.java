// Stand-in for MPAndroidChart (no registry serves it): formats a value on an axis.
package com.github.mikephil.charting.formatter;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis);
}
