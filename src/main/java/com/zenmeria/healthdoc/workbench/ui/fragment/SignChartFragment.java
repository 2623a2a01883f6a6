/*
 * Draws two lines of daily sign totals, one for the organisation and one for the team, and lets
 * two check boxes show or hide each line. initViews injects the presenter, initRecyclerView
 * configures the chart, and refresh asks the presenter for recent data. setData turns the returned
 * rows into two parallel entry lists, then builds the data sets, a marker and the axes. The data
 * sets are kept in fields so the check box listeners can add or remove those same objects later.
 * Dates travel along the x axis as milliseconds divided by 100000, and the formatters multiply
 * them back.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.DateUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.SignChartEntiy;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;
import com.zenmeria.healthdoc.workbench.component.SignChartComponent;
import com.zenmeria.healthdoc.workbench.di.SignChartModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SignChartFragment extends BaseFragment<SignChartContract.Presenter> implements SignChartContract.SignChartView {
    @BindView(R.id.linechart)
    LineChart lineChart;
    @BindView(R.id.cb_team)
    CheckBox cb_team;
    @BindView(R.id.cb_allteam)
    CheckBox cb_allteam;

    /**
     * Both are null until setData first finds rows; the check boxes only touch them once the chart
     * has line data.
     */
    private LineDataSet orgDataSet;
    private LineDataSet teamDataSet;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signchart;
    }

    @Override
    protected void initViews() {
        SignChartComponent.builder()
                .setAppComponent(getAppComponent())
                .setSignChartModule(new SignChartModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    public void initRecyclerView() {
        setupChart();
    }

    @Override
    protected void refresh(boolean loadMore) {
        presenter.loadRecent();
    }


    @Override
    public void initData() {
        cb_allteam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // No lines before data has loaded, or when the loaded list was empty.
                if (lineChart.getLineData() == null) {
                    return;
                }
                if (isChecked) {
                    lineChart.getLineData().addDataSet(orgDataSet);
                } else {
                    lineChart.getLineData().removeDataSet(orgDataSet);
                }
                lineChart.invalidate();
            }
        });
        cb_team.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // No lines before data has loaded, or when the loaded list was empty.
                if (lineChart.getLineData() == null) {
                    return;
                }
                if (isChecked) {
                    lineChart.getLineData().addDataSet(teamDataSet);
                } else {
                    lineChart.getLineData().removeDataSet(teamDataSet);
                }
                lineChart.invalidate();
            }
        });
    }

    private void setupChart() {
        lineChart.getDescription().setEnabled(false);
        // enable touch gestures
        lineChart.setTouchEnabled(true);
        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawGridBackground(false);
        // The highlight, and with it the marker, follows the finger while dragging.
        lineChart.setHighlightPerDragEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(true);
        lineChart.setNoDataText("");
        lineChart.setNoDataTextColor(Color.BLUE);
    }


    @Override
    public void setData(List<SignChartEntiy> list) {
        // Sorts the caller's list in place by the entity's own ordering, and entries are added in
        // that order.
        Collections.sort(list);
        List<Entry> valuesorg = new ArrayList<>();
        List<Entry> valuesTeam = new ArrayList<>();
        for (SignChartEntiy signChartEntiy : list) {
            // Each row adds one entry to each list with the same x, so index i matches in both
            // lists; the marker depends on this.
            Date date = DateUtils.parseDate(signChartEntiy.signDate, "yyyy-MM-dd");
            // x is the parsed date in milliseconds divided by 100000, so 864000000 ms gives
            // 8640.0.
            float x = date.getTime() / 100000f;
            valuesorg.add(new Entry(x, signChartEntiy.getOrgTotal()));
            valuesTeam.add(new Entry(x, signChartEntiy.getTeamTotal()));
        }

        // Both lists grow together, so this only returns for an empty input, and the chart then
        // keeps whatever data it had before.
        if (valuesorg.isEmpty() || valuesTeam.isEmpty()) {
            return;
        }

        // The marker gets both entry lists so it can show the other line's value for a touched
        // point.
        XYMarkerView mv = new XYMarkerView(getContext(), valuesorg, valuesTeam,
                new MarkerDateFormatter(), new IntValueFormatter());
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);


        // create a dataset
        orgDataSet = new LineDataSet(valuesorg, "");
        styleDataSet(orgDataSet, YAxis.AxisDependency.LEFT, getResources().getColor(R.color.color_FB9151));
        // The org line's colour also fills its point circles.
        orgDataSet.setCircleColors(new int[]{getResources().getColor(R.color.color_FB9151)});


        teamDataSet = new LineDataSet(valuesTeam, "");
        styleDataSet(teamDataSet, YAxis.AxisDependency.LEFT, getResources().getColor(R.color.color_68b217));
        teamDataSet.setCircleColors(new int[]{});

        orgDataSet.setHighLightColor(Color.rgb(190, 190, 190));
        teamDataSet.setHighLightColor(Color.rgb(190, 190, 190));


        // create a data object with the data sets
        LineData data = new LineData(orgDataSet, teamDataSet);
        data.setValueTextColor(getResources().getColor(R.color.text_sub1));
        data.setValueTextSize(9f);
        // Value labels go through the integer formatter, so they show whole numbers.
        data.setValueFormatter(new IntValueFormatter());

        // set data
        lineChart.setData(data);
        lineChart.animateX(2000);
        lineChart.getLegend().setEnabled(false);
        // Axes are configured after setData because the left axis maximum is read from the line
        // data just set.
        configureAxes();
    }

    private void configureAxes() {
// *** X Axis ***
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(11.0f);
        xAxis.setTextColor(getResources().getColor(R.color.text_sub1));
        xAxis.setDrawGridLines(false);

        xAxis.setDrawAxisLine(true);
        // Forcing the count places exactly five evenly spaced labels across the x range.
        xAxis.setLabelCount(5, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setAvoidFirstLastClipping(true);

        xAxis.setGranularityEnabled(true);
        // A granularity of 1 x unit keeps labels at least 100000 ms apart.
        xAxis.setGranularity(1.0f);
        xAxis.setValueFormatter(new AxisDateFormatter());


        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.text_sub1));
        // The top of the axis is the largest value of both lines plus 5, so 37 gives 42; it is not
        // recomputed when a line is hidden.
        leftAxis.setAxisMaximum(lineChart.getLineData().getYMax() + 5f);
        leftAxis.setAxisMinimum(0f);


        leftAxis.setDrawGridLines(true);

        leftAxis.setGridColor(getResources().getColor(R.color.text_sub1));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.text_sub1));

        leftAxis.setGranularityEnabled(true);

        // Zero extra space keeps the axis at exactly the set minimum and maximum.
        leftAxis.setSpaceTop(0f);
        leftAxis.setSpaceBottom(0f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Colours the line and hands on to styleLine for width and point circles.
     */
    private void styleDataSet(LineDataSet set, YAxis.AxisDependency dependency, int color) {
        set.setColor(color);

        styleLine(set, color);
    }

    private void styleLine(LineDataSet set, int color) {
        set.setLineWidth(2f);
        // Points are drawn as circles of radius 3 with a white hole, on a line of width 2.
        set.setCircleRadius(3f);

        set.setDrawCircleHole(true);

        set.setCircleColorHole(getResources().getColor(R.color.white));
    }

    @Override
    public void appendData(List<SignChartEntiy> list) {

    }

    @Override
    public void loadMoreError() {

    }

    @Override
    public void loadMoreEnd() {

    }


    public class IntValueFormatter implements com.github.mikephil.charting.formatter.IValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
            // The cast truncates toward zero, so 12.9 becomes "12" and -0.5 becomes "0".
            return "" + (int) value;
        }
    }

    public class AxisDateFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
            // The cast applies to value before the multiplication, so the fraction is dropped
            // first: 8640.7 becomes 8640, then 864000000 ms. This undoes the division in setData,
            // but only to a 100000 ms step.
            return DateUtils.formatMillis((long) value * 100000, "");
        }
    }

    public class MarkerDateFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
            // Same conversion as the axis formatter, kept as a separate type for the marker.
            return DateUtils.formatMillis((long) value * 100000, "");
        }
    }

    /**
     * Marker that shows the date together with both lines' values at the position of whichever
     * point is highlighted, on either line.
     */
    public class XYMarkerView extends MarkerView {

        private TextView contentView;
        private com.github.mikephil.charting.formatter.IAxisValueFormatter xFormatter;
        private IntValueFormatter yFormatter;
        private List<Entry> orgEntries;
        private List<Entry> teamEntries;

        public XYMarkerView(Context context, List<Entry> orgEntries, List<Entry> teamEntries, com.github.mikephil.charting.formatter.IAxisValueFormatter xFormatter,
                            IntValueFormatter yFormatter) {
            super(context, R.layout.custom_marker_view);
            this.orgEntries = orgEntries;
            this.teamEntries = teamEntries;
            this.xFormatter = xFormatter;
            this.yFormatter = yFormatter;
            contentView = (TextView) findViewById(R.id.tvContent);
        }

        @Override
        public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
            // Both default to the touched entry, and that entry is what is shown if it is found in
            // neither list.
            Entry orgEntry = e;
            Entry teamEntry = e;
            // An entry found in one list is paired with the entry at the same index in the other,
            // relying on setData building both lists together.
            if (orgEntries.contains(e)) {
                orgEntry = e;
                teamEntry = teamEntries.get(orgEntries.indexOf(e));
            } else if (teamEntries.contains(e)) {
                orgEntry = orgEntries.get(teamEntries.indexOf(e));
                teamEntry = e;
            }
            // The date comes from the org entry's x, and the two values from the y of each paired
            // entry.
            contentView.setText(xFormatter.getFormattedValue(orgEntry.getX(), null) + "" + yFormatter.getFormattedValue(orgEntry.getY(), e, 0, null) +
                    "" + yFormatter.getFormattedValue(teamEntry.getY(), e, 0, null) + "");
            // The superclass call comes after setting the text so that the marker view is measured
            // and laid out with the new content.
            super.refreshContent(e, highlight);
        }

        @Override
        public com.github.mikephil.charting.utils.MPPointF getOffset() {
            // Centres the marker horizontally above the point, so a 200 by 80 view is drawn 100 to
            // the left and 80 up; the halving is integer division.
            return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2), -getHeight());
        }
    }
}
