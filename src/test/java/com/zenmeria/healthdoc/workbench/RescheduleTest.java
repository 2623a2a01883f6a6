/*
 * Drives the reschedule-request list and its detail screen through the UI, starting from a
 * doctor's workbench. openRequests logs in, opens the list and waits for six rows plus the footer;
 * openDetail taps a row and opens the detail the list started for a result. The list and its
 * RecyclerView are fields, set by openRequests, so every helper that uses them must run after it.
 * Private list and presenter state is reached by reflection to shrink the page size and to read
 * the next page number.
 */
package com.zenmeria.healthdoc.workbench;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.healthdoc.AppTestBase;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledDetailsActivity;
import com.zenmeria.healthdoc.workplan.ui.activity.WorkPlanDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;

import static com.zenmeria.healthdoc.workbench.SignTotalsTest.day;
import static com.zenmeria.healthdoc.workbench.SignTotalsTest.row;
import static com.zenmeria.healthdoc.workbench.SignTotalsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reschedule requests of doctor A's first team (RescheduledActivity) and a request's detail
 * (RescheduledDetailsActivity). Seed, newest first: f1 刘洋, f2 周杰, f3 吴敏 pending, f4 王刚 agreed,
 * f5 何勇 refused, f6 冯雪 pending.
 */
public class RescheduleTest extends AppTestBase {

    /**
     * Set by openRequests and reused by openDetail and the tests; null until openRequests has run.
     */
    private RescheduledActivity requests;
    private RecyclerView list;

    /** Opens the requests from the workbench and waits for the rows and the footer. */
    private void openRequests() {
        click(login(DOCTOR_WITH_TEAM), R.id.tvChangeData);
        requests = open(RescheduledActivity.class, nextStarted(RescheduledActivity.class));
        list = (RecyclerView) requests.findViewById(R.id.recyclerview);
        // Six seeded requests plus one load-more footer item make the expected count of 7.
        waitFor(() -> list.getAdapter().getItemCount() == 6 + 1);
    }

    /** Taps the row and opens the detail it starts for a result. */
    private RescheduledDetailsActivity openDetail(int position) {
        click(row(list, position));
        // The detail is started for a result, so it is read from the shadow's for-result queue,
        // not the plain started-activity queue.
        ShadowActivity.IntentForResult started = shadowOf(requests).getNextStartedActivityForResult();
        // 100 is the request code the list must use, because the result handling at the end of the
        // second test depends on the detail being started this way.
        assertEquals(100, started.requestCode);
        assertEquals(RescheduledDetailsActivity.class.getName(), started.intent.getComponent().getClassName());
        return open(RescheduledDetailsActivity.class, started.intent);
    }

    /** Waits for the screen's reply from the stand-in to show the text. */
    private static void assertShows(String expected, Activity screen, int id) {
        // If the wait times out, the assertion in the finally block replaces the timeout error, so
        // the failure shows the expected and the actual text.
        try {
            waitFor(() -> expected.equals(text(screen, id)));
        } finally {
            assertEquals(expected, text(screen, id));
        }
    }

    /** Confirms the CustomDialogFragment the screen shows. */
    private static void confirm(FragmentActivity screen) {
        // A one-element array lets the waiting lambda store the fragment it found, since a lambda
        // cannot assign a local variable.
        DialogFragment[] dialog = new DialogFragment[1];
        // Both the fragment and its view must exist: the fragment is added by a transaction, and
        // its view is only created after that, so clicking earlier would fail.
        waitFor(() -> (dialog[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog")) != null
                && dialog[0].getView() != null);
        click(dialog[0].getView().findViewById(R.id.dialog_right_btn));
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        // getDeclaredField only finds fields declared on that exact class, so owner must be the
        // class that declares the field, not a subclass.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The next page the list presenter asks for. */
    private static int pageNum(Object presenter) {
        try {
            return field(BaseListPresenter.class, "pageNum").getInt(presenter);
        } catch (Exception e) {
            // Wraps any reflection failure as a test failure, so callers do not have to handle a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private static void assertStatus(View row, String status) {
        // A handled request shows its status text in place of the agree button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btAgree).getVisibility());
        assertEquals(status, shown(row, R.id.tv_status));
    }

    @Test
    public void requestsArePagedAndAgreeingOnARowMarksItAgreedAndMovesThePlanToTheRequestedDay() throws Exception {
        openRequests();
        // Four rows a page, pulled down afresh: page 1, then page 2 from the footer at the end.
        Object presenter = field(BaseActivity.class, "presenter").get(requests);
        // The smaller page size must be set before the refresh below, so that the reload from page
        // 1 uses it.
        field(BaseListPresenter.class, "pageSize").setInt(presenter, 4);
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener")
                .get(requests.findViewById(R.id.swipe_refresh))).onRefresh();
        // Scrolling to the last item on each poll brings the footer into view, which asks for the
        // next page. With four rows a page, the six requests arrive as 4 + 2, and the presenter
        // then points at page 3.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 6 + 1 && pageNum(presenter) == 3;
        });

        View first = row(list, 0);
        assertEquals("刘洋", shown(first, R.id.tv_name));
        assertEquals("请求改期到" + day(4) + " ,近期出差在外", shown(first, R.id.tvContent));
        // A pending request keeps its agree button visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.btAgree).getVisibility());
        assertStatus(row(list, 3), "同意");
        assertStatus(row(list, 4), "拒绝");

        click(first.findViewById(R.id.btAgree));
        confirm(requests);
        // The status text only turns visible once the agree call has returned, so the test waits
        // for it before checking the text.
        waitFor(() -> row(list, 0).findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);
        assertStatus(row(list, 0), "同意");

        // Agreed without a new date: the plan moved to the day the resident asked for.
        RescheduledDetailsActivity detail = openDetail(0);
        assertShows("服务时间：" + day(4) + " 09:00:00", detail, R.id.tvServiceTime);
        assertEquals("已同意该申请", text(detail, R.id.tvAgree));
    }

    @Test
    public void detailAgreesWithThePickedDayReturnsTheIdToTheListAndOpensThePlan() {
        openRequests();
        // Position 1 is the second row, which the assertions below expect to be a pending request
        // at 14:00 today.
        RescheduledDetailsActivity detail = openDetail(1);
        assertEquals("周杰", text(detail, R.id.tvName));
        assertEquals("糖尿病随访", text(detail, R.id.tvServiceName));
        assertEquals("身体不适，想晚几天", text(detail, R.id.tvReason));
        assertEquals("服务时间：" + day(0) + " 14:00:00", text(detail, R.id.tvServiceTime));

        click(detail, R.id.ivInto);
        // The plan arrow opens the work plan detail with the plan id in the "data_key" extra.
        assertEquals("pl4", nextStarted(WorkPlanDetailActivity.class).getStringExtra("data_key"));

        // "modify" picks a day ten days ahead.
        click(detail, R.id.btModify);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar picked = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and so is the month argument of updateDate, so the fields
        // pass straight through.
        picked.add(Calendar.DAY_OF_MONTH, 10);
        picker.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // After the picked date is confirmed, it shows as day(10).
        assertEquals(day(10), text(detail, R.id.tvUpdate));

        click(detail, R.id.btAgree);
        confirm(detail);
        // Agreeing from the detail finishes it, and the result checked below is only final once
        // the activity is finishing.
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals("f2", result.getStringExtra("id"));

        // Robolectric does not pass the result back by itself, so the list is handed the detail's
        // result for the request it made to that detail class.
        shadowOf(requests).receiveResult(new Intent(requests, RescheduledDetailsActivity.class), Activity.RESULT_OK, result);
        // The list marks the row whose id came back as agreed.
        assertStatus(row(list, 1), "同意");
        // The plan moved to the picked day, at its own hour.
        assertShows("服务时间：" + day(10) + " 14:00:00", openDetail(1), R.id.tvServiceTime);
    }
}
