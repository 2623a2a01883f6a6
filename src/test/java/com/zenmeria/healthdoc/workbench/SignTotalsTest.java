/*
 * Checks the recent sign-up chart on the workbench and the daily sign-up totals list. The chart
 * tests wait for SignChartFragment's LineChart to get data, then compare the org and team data
 * sets, toggle them with the two checkboxes and read the marker after a touch. The totals test
 * pages back through windows of days until the loading stops. day, row and shown are
 * package-visible, and RescheduleTest imports them statically.
 */
package com.zenmeria.healthdoc.workbench;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenmeria.base.utils.DateUtils;
import com.zenmeria.healthdoc.AppTestBase;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.ui.MainActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.SignTotalActivity;
import com.zenmeria.healthdoc.workbench.ui.fragment.SignChartFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The recent sign chart on the workbench and the daily sign totals (SignTotalActivity). Seed: org1 has
 * sign-ups from 45 days ago to today, team1 (doctor A's first team) some of them.
 */
public class SignTotalsTest extends AppTestBase {

    static String day(int offset) {
        // The yyyy-MM-dd text that the date columns here and the service times in RescheduleTest
        // are compared with; day(-1) is the day before day(0).
        return DateUtils.formatDate(DateUtils.addDays(offset), "yyyy-MM-dd");
    }

    private static List<Integer> counts(LineDataSet set) {
        List<Integer> counts = new ArrayList<>();
        // Entry y values are floats, and each holds a whole count, so the int cast keeps them
        // exact.
        for (Entry e : set.getValues()) counts.add((int) e.getY());
        return counts;
    }

    private static LineChart chart(MainActivity main) {
        LineChart[] chart = new LineChart[1];
        waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fl_chart);
            // The fragment, its view and the chart data all arrive separately; the chart is stored
            // in the array only on the poll where the fragment check passes.
            return f instanceof SignChartFragment && f.getView() != null
                    && (chart[0] = (LineChart) f.getView().findViewById(R.id.linechart)).getLineData() != null;
        });
        return chart[0];
    }

    /** The text of the marker after a touch near the oldest day's points, low at the left edge. */
    private static String touchOldestDay(LineChart chart) throws Exception {
        long t = SystemClock.uptimeMillis();
        // x is 0, the left edge where the oldest day is plotted, and y is five sixths of the
        // height, near the bottom where the small counts lie. Down time and event time are the
        // same for a single touch.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, chart.getHeight() * 5 / 6f, 0));
        // The marker is held in a private LineChart field, so it is read by reflection to get its
        // text view.
        Field marker = LineChart.class.getDeclaredField("marker");
        marker.setAccessible(true);
        return ((TextView) ((MarkerView) marker.get(chart)).findViewById(R.id.tvContent)).getText().toString();
    }

    @Test
    public void recentChartShowsOrgAndTeamLinesTheCheckBoxesToggleAndTheMarkerShowsAPoint() throws Exception {
        MainActivity main = login(DOCTOR_WITH_TEAM);
        LineChart chart = chart(main);

        // Five days before today, oldest first: the sign-ups of org1 and of team1 on each day.
        List<LineDataSet> sets = new ArrayList<>(chart.getLineData().getDataSets());
        // The first set is the org line and the second the team line; sublists are compared below
        // against these same objects.
        assertEquals(2, sets.size());
        assertEquals(List.of(2, 1, 4, 2, 3), counts(sets.get(0)));
        assertEquals(List.of(1, 0, 2, 1, 2), counts(sets.get(1)));

        // Unchecking the org box leaves only the team set.
        click(main, R.id.cb_allteam);
        assertEquals(sets.subList(1, 2), chart.getLineData().getDataSets());
        click(main, R.id.cb_team);
        assertTrue(chart.getLineData().getDataSets().isEmpty());
        // Re-checking each box puts its set back in its original place: org first, team second.
        click(main, R.id.cb_allteam);
        assertEquals(sets.subList(0, 1), chart.getLineData().getDataSets());
        click(main, R.id.cb_team);
        assertEquals(sets, chart.getLineData().getDataSets());

        // The marker's date pattern and separators are "": only the two counts show, run together.
        assertEquals("21", touchOldestDay(chart));
    }

    @Test
    public void checkBoxesDoNothingWhileTheChartHasNoData() {
        click(enterLogin(DOCTOR_WITH_TEAM), R.id.btn_submit);
        Intent started = nextStarted(MainActivity.class);
        // The backend is stopped before MainActivity opens, so the chart never gets any data.
        backend.stop();
        MainActivity main = open(MainActivity.class, started);
        waitFor(() -> main.findViewById(R.id.cb_team) != null);
        click(main, R.id.cb_team);
        click(main, R.id.cb_allteam);
        LineChart chart = (LineChart) main.findViewById(R.id.linechart);
        // Toggling the boxes with no data must not create any line data.
        assertNull(chart.getLineData());
    }

    @Test
    public void withoutATeamTheChartShowsTheOrgLineAndAnEmptyTeamLine() {
        List<LineDataSet> sets = chart(login(DOCTOR_WITHOUT_TEAM)).getLineData().getDataSets();
        assertEquals(List.of(2, 1, 4, 2, 3), counts(sets.get(0)));
        // A doctor without a team still gets a team line, with a zero for each of the five days.
        assertEquals(List.of(0, 0, 0, 0, 0), counts(sets.get(1)));
    }

    /** The laid out view at the adapter position. */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView lay out the position; without it, a row off
        // screen never gets a view holder.
        list.scrollToPosition(position);
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && (row[0] = holder.itemView) != null;
        });
        return row[0];
    }

    static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertDay(RecyclerView list, int position, int offset, int org, int team) {
        View row = row(list, position);
        assertEquals(day(offset), shown(row, R.id.tv_date));
        assertEquals(org + "人", shown(row, R.id.tv_total));
        assertEquals(team + "人", shown(row, R.id.tv_teamnum));
    }

    /** Scrolls to the footer, which asks for the next window, and waits for the list to hold that many days. */
    private static void loadMore(RecyclerView list, int days) {
        // Laying out the last item, the footer, makes it ask for the next window of days.
        row(list, list.getAdapter().getItemCount() - 1);
        // One header, the days, and one footer: for 41 days that makes 43 items.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + days + 1);
    }

    @Test
    public void dailyTotalsListTheDaysUnderTheHeaderAndLoadOlderWindowsUntilTheFirstSignUp() {
        click(login(DOCTOR_WITH_TEAM), R.id.tip);
        SignTotalActivity totals = open(SignTotalActivity.class, nextStarted(SignTotalActivity.class));
        RecyclerView list = (RecyclerView) totals.findViewById(R.id.recyclerview);
        // Header, today and the 20 days before it, the load-more footer.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 21 + 1);
        ViewGroup header = (ViewGroup) row(list, 0);
        assertEquals("日期", ((TextView) header.getChildAt(0)).getText().toString());
        assertDay(list, 1, 0, 1, 1);
        assertDay(list, 2, -1, 3, 2);
        assertDay(list, 21, -20, 0, 0);

        // Each footer load adds a window of 20 older days: 21 days grow to 41, then to 61.
        loadMore(list, 41);
        assertDay(list, 22, -21, 0, 0);
        assertDay(list, 23, -22, 2, 1);
        assertDay(list, 41, -40, 0, 0);
        loadMore(list, 61);
        // Position 46 is day -45, the seeded first sign-up of the org.
        assertDay(list, 46, -45, 2, 1);
        assertDay(list, 61, -60, 0, 0);

        // The window before the org's first sign-up is empty: loading ends there.
        row(list, 62);
        // The window after it holds no sign-ups, so the footer at position 62 switches to its
        // no-more text.
        waitFor(() -> "没有更多了".equals(((TextView) row(list, 62)).getText().toString()));
        // No further days are added, which leaves 1 + 61 + 1 = 63 items.
        assertEquals(1 + 61 + 1, list.getAdapter().getItemCount());
    }
}
