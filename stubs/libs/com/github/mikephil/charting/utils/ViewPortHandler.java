// Stand-in for MPAndroidChart (no registry serves it): the chart's view port, handed to value
// formatters; this stand-in keeps no view port state.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
