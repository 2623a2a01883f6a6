// Stand-in for MPAndroidChart (no registry serves it): the data sets a line chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;
    private int valueTextColor;
    private float valueTextSize;
    private com.github.mikephil.charting.formatter.IValueFormatter valueFormatter;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    /** Adds the data set (once). */
    public void addDataSet(LineDataSet dataSet) {
        if (!dataSets.contains(dataSet)) {
            dataSets.add(dataSet);
        }
    }

    /** Removes the data set. */
    public void removeDataSet(LineDataSet dataSet) {
        dataSets.remove(dataSet);
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setValueFormatter(com.github.mikephil.charting.formatter.IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The greatest y of the data sets shown, 0 when they hold no point. */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.getValues()) {
                max = Math.max(max, entry.getY());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
