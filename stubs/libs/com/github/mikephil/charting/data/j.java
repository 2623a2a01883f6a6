// Stand-in for MPAndroidChart (no registry serves it): the data sets a line chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class j {
    private final List<LineDataSet> dataSets;
    private int valueTextColor;
    private float valueTextSize;
    private com.github.mikephil.charting.b.f valueFormatter;

    public j(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    /** Adds the data set (once). */
    public void a(LineDataSet dataSet) {
        if (!dataSets.contains(dataSet)) {
            dataSets.add(dataSet);
        }
    }

    /** Removes the data set. */
    public void b(LineDataSet dataSet) {
        dataSets.remove(dataSet);
    }

    public void b(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void a(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void a(com.github.mikephil.charting.b.f valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The greatest y of the data sets shown, 0 when they hold no point. */
    public float f() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.getValues()) {
                max = Math.max(max, entry.getY());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
