// Stand-in for MPAndroidChart (no registry serves it): formats the value of a data point.
package com.github.mikephil.charting.b;

import com.github.mikephil.charting.data.Entry;

public interface f {
    String a(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.f.j viewPortHandler);
}
