/*
 * Exercises the consultations tab of MainActivity, SearchVisitsActivity and VisitsDetailActivity
 * after logging in through AppTestBase. List contents are read from the BaseQuickAdapter's data,
 * while rendered rows are fetched by scrolling the RecyclerView and idling the main looper so that
 * a view holder exists before it is inspected. The search tests advance the main looper's clock
 * with idleFor, which lets them see the list both before and after the typing pause has elapsed.
 * Reflection reaches private fields of BaseFragment and BaseListPresenter to shrink the page size.
 * The Before and After pair holds the computation scheduler on a TestScheduler for every test in
 * the class.
 */
package com.zenmeria.healthdoc.onlinevisits;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.AppTestBase;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.onlinevisits.ui.activity.SearchVisitsActivity;
import com.zenmeria.healthdoc.onlinevisits.ui.activity.VisitsDetailActivity;
import com.zenmeria.healthdoc.onlinevisits.ui.fragment.OnlineVisitsFragment;
import com.zenmeria.healthdoc.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Online consultations: the list tab, search, and a consultation's detail with the reply.
 * Seed: doctor A has 7 consultations (v1..v7, newest first v2, v1, v3, ...), v3 already answered;
 * doctor B's v8 must not show.
 */
public class OnlineVisitsTest extends AppTestBase {

    /**
     * The login screen's 60 s code countdown ticks on the computation scheduler and, as Robolectric
     * never destroys the finished login screen, would go on into later tests; here it stands still.
     */
    @Before
    public void holdTheCodeCountdown() {
        // Each call returns a fresh TestScheduler that nothing ever advances, so work scheduled on
        // the computation scheduler does not run while these tests execute.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void releaseTheCodeCountdown() {
        // Restores every RxJavaHooks hook to its default, so the substitution does not leak into
        // tests of other classes.
        RxJavaHooks.reset();
    }

    @Test
    public void tabListsTheDoctorsConsultationsPageByPageAndOpensSearchAndDetail() throws Exception {
        MainActivity main = login(DOCTOR_WITH_TEAM);
        // pages of 3, so the 7 consultations take two load-more requests
        Field pageSize = BaseListPresenter.class.getDeclaredField("pageSize");
        pageSize.setAccessible(true);
        // The presenter object is read from BaseFragment's private presenter field, while pageSize
        // is declared on BaseListPresenter, which is why the two lookups name different owner
        // classes.
        pageSize.setInt(field(BaseFragment.class, "presenter", visitsPage(main)), 3);

        RecyclerView list = visitsTab(main);
        waitFor(() -> {
            // Each pass scrolls to the current last row so that the next page gets requested. The
            // condition is rechecked after every looper idle until at least 7 items have arrived.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return items(list).size() >= 7;
        });
        List<String> ids = new ArrayList<>();
        for (VisitsEntity v : items(list)) ids.add(v.getId());
        // A page delivered twice would leave fewer than 7 distinct ids even when the adapter holds
        // 7 or more rows.
        assertEquals(7, new HashSet<>(ids).size());
        // Newest first puts v2 ahead of v1.
        assertEquals(Arrays.asList("v2", "v1"), ids.subList(0, 2));
        // v8 belongs to the other doctor, so the list is limited to the logged-in doctor's
        // consultations.
        assertFalse(ids.contains("v8"));

        // row scrolls to the row and idles, so the holder is bound before its text is read.
        View first = row(list, 0);
        assertEquals("孩子发烧咳嗽", rowText(first, R.id.title));
        assertEquals("孙丽 : ", rowText(first, R.id.patient_name));
        // The expected date is computed from today in the same way the seed is, rather than fixed,
        // so the test does not depend on when it runs.
        assertEquals(LocalDate.now().minusDays(1).toString(), rowText(first, R.id.time));
        assertEquals("孩子3岁，发烧38.5度两天，咳嗽有痰", rowText(first, R.id.desc));

        // Only the start intent is checked here; the search screen itself is not opened.
        click(visitsPage(main).getView().findViewById(R.id.search));
        nextStarted(SearchVisitsActivity.class);
        // Position 2 is the third newest row, v3, following the order v2, v1, v3.
        click(row(list, 2));
        // The tapped entity travels to the detail screen as a Parcelable extra under param_data.
        VisitsEntity opened = nextStarted(VisitsDetailActivity.class).getParcelableExtra("param_data");
        assertEquals("v3", opened.getId());
    }

    @Test
    public void searchFiltersByTheKeywordAfterThePauseHighlightsItAndOpensTheDetail() {
        // Only the logged-in session matters here; the search screen is then opened directly
        // instead of through the tab.
        login(DOCTOR_WITH_TEAM);
        SearchVisitsActivity search = openSearch();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerview);

        // Before any keyword is typed, the search screen lists all 7 consultations.
        waitFor(() -> items(list).size() == 7);
        keyword(search, "血压");
        // 300 ms after typing, the pause has not yet ended, so the list must still hold all 7.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(7, items(list).size());
        // Another 100 ms brings the total to 400 ms, the pause length, which starts the filter;
        // waitFor then lets the reply arrive.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> items(list).size() == 2);
        assertEquals("v1", items(list).get(0).getId());
        View first = row(list, 0);
        // highlighted returns one entry per blue span, so a single entry means the keyword is
        // coloured exactly once in the title and once in the description.
        assertEquals(Arrays.asList("血压"), highlighted(first.findViewById(R.id.title)));
        assertEquals(Arrays.asList("血压"), highlighted(first.findViewById(R.id.desc)));
        assertEquals("刘洋：最近早上血压150/95，头有点晕", rowText(first, R.id.desc));
        // The second match is v6, which the tap below confirms.
        assertEquals("血压药(缬沙坦)能停吗", rowText(row(list, 1), R.id.title));

        click(row(list, 1));
        VisitsEntity opened = nextStarted(VisitsDetailActivity.class).getParcelableExtra("param_data");
        assertEquals("v6", opened.getId());
    }

    @Test
    public void searchMatchesAParenthesisLiterallyAndShowsEmptyWhenNothingMatches() {
        login(DOCTOR_WITH_TEAM);
        SearchVisitsActivity search = openSearch();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerview);

        // "(" is a regular-expression metacharacter. Matching one title and colouring exactly that
        // one character shows that the keyword is treated as plain text.
        search(search, "(");
        waitFor(() -> items(list).size() == 1);
        View only = row(list, 0);
        assertEquals("血压药(缬沙坦)能停吗", rowText(only, R.id.title));
        assertEquals(Arrays.asList("("), highlighted(only.findViewById(R.id.title)));

        // A keyword that matches no consultation.
        search(search, "没有这样的咨询");
        EmptyLayout empty = (EmptyLayout) search.findViewById(R.id.empty_layout);
        // Waits on the layout's status instead of the list, because the list was non-empty after
        // the previous search until this reply arrives.
        waitFor(() -> empty.getEmptyStatus() == 3);
        assertTrue(items(list).isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void detailShowsTheConsultationRefusesABlankReplyAndSubmitSendsAndShowsTheReply() {
        // Position 1 is v1 in the newest-first order.
        VisitsDetailActivity detail = openDetail(1);
        // The detail fields are filled asynchronously, so the test waits for the patient line
        // before reading the rest.
        waitFor(() -> text(detail, R.id.patient_name).equals("患者 : 刘洋"));
        assertEquals("68 岁", text(detail, R.id.tv_member_age));
        assertEquals("13911110001", text(detail, R.id.tv_member_phone));
        assertEquals("血压偏高怎么办", text(detail, R.id.tv_topic));
        assertEquals("最近早上血压150/95，头有点晕", text(detail, R.id.tv_disorder));
        // Both dates are relative to today, like the seed, so they are computed here instead of
        // fixed.
        assertEquals(LocalDate.now().minusDays(1).toString(), text(detail, R.id.tv_create_Time));
        assertEquals(LocalDate.now().minusDays(7).toString(), text(detail, R.id.tv_disease_time));
        assertEquals("服用氨氯地平5mg每日一次", text(detail, R.id.tv_therapy_recode));
        // An unanswered consultation opens with an empty reply box.
        assertEquals("", text(detail, R.id.et_reply));

        // A reply of only spaces counts as blank.
        type(detail, R.id.et_reply, "   ");
        click(detail, R.id.btn_submit);
        // refused without asking the server (the toast is posted to the main thread)
        waitFor(() -> "回复内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // The box is still editable, so the refusal left the screen in its unanswered state.
        assertTrue(detail.findViewById(R.id.et_reply).isEnabled());

        String reply = "建议低盐饮食，每天早晚各测一次血压，一周后复诊。";
        type(detail, R.id.et_reply, reply);
        click(detail, R.id.btn_submit);
        // Disabling the box is the visible sign that the submitted reply came back. After that,
        // the text stays in place and the submit button is hidden.
        waitFor(() -> !detail.findViewById(R.id.et_reply).isEnabled());
        assertEquals(reply, text(detail, R.id.et_reply));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void answeredConsultationShowsItsReplyReadOnly() {
        // Position 2 is v3, the one consultation the seed marks as answered.
        VisitsDetailActivity detail = openDetail(2);
        // Waits for the topic, since the detail loads asynchronously.
        waitFor(() -> text(detail, R.id.tv_topic).equals("血糖控制问题"));
        assertEquals("建议控制主食量，餐后散步30分钟，一周后复查空腹血糖。", text(detail, R.id.et_reply));
        assertFalse(detail.findViewById(R.id.et_reply).isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_submit).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as doctor A, opens the consultations tab and the detail of the row at the position. */
    private VisitsDetailActivity openDetail(int position) {
        // Waits for all 7 rows so that the requested position is sure to exist before it is
        // tapped.
        RecyclerView list = visitsTab(login(DOCTOR_WITH_TEAM));
        waitFor(() -> items(list).size() == 7);
        click(row(list, position));
        // Opens the detail from the intent the tap produced, so the screen gets exactly the
        // param_data extra the list sent.
        return open(VisitsDetailActivity.class, nextStarted(VisitsDetailActivity.class));
    }

    private static SearchVisitsActivity openSearch() {
        return open(SearchVisitsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchVisitsActivity.class));
    }

    /** Types into the search box and lets its 400 ms pause pass. */
    private static void search(SearchVisitsActivity screen, String keyword) {
        keyword(screen, keyword);
        // 400 ms is the point the pause test establishes: 300 ms is not enough and 400 ms is.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void keyword(SearchVisitsActivity screen, String keyword) {
        // Runs pending main-thread work first. The search container's first child is taken to be
        // its EditText, so a change in that layout breaks this cast.
        shadowOf(getMainLooper()).idle();
        ((EditText) ((ViewGroup) screen.findViewById(R.id.search)).getChildAt(0)).setText(keyword);
    }

    /** Selects the consultations page through the bottom navigation; returns its list. */
    private static RecyclerView visitsTab(MainActivity main) {
        click(main, R.id.navigation_online_visits);
        // The list is looked up inside the fragment's own view, not the activity's, because the
        // activity may hold other RecyclerViews with the same id on other pages.
        return visitsPage(main).getView().findViewById(R.id.recyclerview);
    }

    private static OnlineVisitsFragment visitsPage(MainActivity main) {
        // Finds the page by type among the fragments the support manager holds, independent of its
        // pager index.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof OnlineVisitsFragment) return (OnlineVisitsFragment) page;
        }
        throw new AssertionError("no consultations page");
    }

    @SuppressWarnings("unchecked")
    private static List<VisitsEntity> items(RecyclerView list) {
        // Reads the adapter's backing data, which includes rows that are not laid out, unlike the
        // RecyclerView's children.
        return ((com.dl7.recycler.adapter.BaseQuickAdapter<VisitsEntity>) list.getAdapter()).getData();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        // Scrolling plus a 50 ms idle lets layout bind the holder.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would surface here as a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The parts of the text shown in the search highlight colour. */
    private static List<String> highlighted(TextView view) {
        // Resolving the colour from resources gives the same int the app uses for its spans, so
        // equality works.
        int blue = ContextCompat.getColor(view.getContext(), R.color.color_blue);
        Spanned text = (Spanned) view.getText();
        List<String> parts = new ArrayList<>();
        // Spans of any other colour are skipped; the parts come back in the order getSpans returns
        // them.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == blue) {
                parts.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            }
        }
        return parts;
    }

    private static Object field(Class<?> owner, String name, Object target) throws Exception {
        // getDeclaredField looks only on owner itself, so owner must be the class that declares
        // the field, which may be a superclass of the target's class.
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
