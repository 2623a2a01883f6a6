/*
 * Exercises sign-up audits through the UI: a ViewPager with a pending tab and an audited tab, each
 * a list fragment, plus a search screen and a per-order detail. openAudits logs in and opens the
 * audits from the workbench. The page helpers find each tab's fragment by the tag that
 * FragmentPagerAdapter gives it, and ids reads the order ids straight from the adapter's data.
 * Detail tests agree with an order, reject it with a reason, show the server refusing an order
 * that was already audited, and edit a member's crowd tags, including the crowd dialog's behaviour
 * when the activity is recreated.
 */
package com.zenmeria.healthdoc.workbench;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.support.design.widget.TabLayout;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.healthdoc.AppTestBase;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;
import com.zenmeria.healthdoc.workbench.ui.activity.SearchActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.SignAuditActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.SignAuditDetailActivity;
import com.zenmeria.healthdoc.workbench.ui.fragment.CrowdFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Sign-up audits: the two lists, the search and the detail with agree, reject and crowd tags. */
public class SignAuditTest extends AppTestBase {

    /** Logs doctor A in and opens the audits from the workbench, as a user does. */
    private SignAuditActivity openAudits() {
        click(WorkbenchTest.home(login(DOCTOR_WITH_TEAM)).findViewById(R.id.tvSign));
        return open(SignAuditActivity.class, nextStarted(SignAuditActivity.class));
    }

    private static Fragment pageFragment(SignAuditActivity audits, int page) {
        // FragmentPagerAdapter tags each page fragment as "android:switcher:" plus the pager view
        // id and the position. The fragment only exists once the pager has created that page.
        return audits.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
    }

    private static View page(SignAuditActivity audits, int page) {
        return pageFragment(audits, page).getView();
    }

    /** Selects the tab (0 pending, 1 audited) and waits for its rows. */
    private static void showPage(SignAuditActivity audits, int page, int rows) {
        ((TabLayout) audits.findViewById(R.id.tabLayout)).getTabAt(page).select();
        // Counts the adapter's data rather than the laid-out rows, so the wait ends as soon as the
        // page's load has arrived.
        waitFor(() -> ids(page(audits, page)).size() == rows);
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(View root) {
        List<String> ids = new ArrayList<>();
        // Reads the data list of the adapter; the cast is unchecked because the adapter's generic
        // type is lost at run time.
        for (SignAuditInfo info : ((com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo>) list(root).getAdapter()).getData()) ids.add(info.id);
        return ids;
    }

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recyclerview);
    }

    private static View row(RecyclerView list, int position) {
        // Unlike SignTotalsTest.row, this does not scroll, so the position must already be on
        // screen.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a row of the list and opens the detail it starts. */
    private static SignAuditDetailActivity openRow(View root, int position) {
        // The detail is opened with the exact intent the row started, which carries the order.
        click(row(list(root), position));
        return open(SignAuditDetailActivity.class, nextStarted(SignAuditDetailActivity.class));
    }

    private static void waitForStatus(SignAuditDetailActivity detail, String status) {
        waitFor(() -> status.equals(text(detail, R.id.tv_status)));
    }

    @Test
    public void listsShowPendingAndAuditedOrdersPageByPageAndOpenDetailAndSearch() throws Exception {
        SignAuditActivity audits = openAudits();
        showPage(audits, 0, 4);
        assertEquals(Arrays.asList("o1", "o2", "o3", "o4"), ids(page(audits, 0)));
        assertEquals("刘洋 的家庭（2人）", text(row(list(page(audits, 0)), 0), R.id.tv_name));

        // The audited page loads when it is selected; with two rows a page, scrolling down loads the rest.
        Field presenter = BaseFragment.class.getDeclaredField("presenter");
        Field pageSize = BaseListPresenter.class.getDeclaredField("pageSize");
        presenter.setAccessible(true);
        pageSize.setAccessible(true);
        // Set on the audited page's presenter before its tab is selected, so its first load
        // already asks for two rows a page.
        pageSize.setInt(presenter.get(pageFragment(audits, 1)), 2);
        ((TabLayout) audits.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView auditedList = list(page(audits, 1));
        // Scrolling to the last item on each poll brings the footer into view and loads the next
        // page. The five audited orders arrive as 2 + 2 + 1.
        waitFor(() -> {
            auditedList.scrollToPosition(auditedList.getAdapter().getItemCount() - 1);
            return ids(page(audits, 1)).size() == 5;
        });
        assertEquals(Arrays.asList("o5", "o6", "o7", "o8", "o9"), ids(page(audits, 1)));

        // Position 3 on the audited page is the fourth order, o8.
        SignAuditDetailActivity detail = openRow(page(audits, 1), 3);
        // The detail receives the whole order as a parcelable in "param_data".
        assertEquals("o8", ((SignAuditInfo) detail.getIntent().getParcelableExtra("param_data")).id);

        click(audits, R.id.search);
        nextStarted(SearchActivity.class);
    }

    @Test
    public void searchFiltersByNameCountsAndHighlightsAndOpensDetail() {
        SignAuditActivity audits = openAudits();
        click(audits, R.id.search);
        SearchActivity search = open(SearchActivity.class, nextStarted(SearchActivity.class));
        View root = search.getWindow().getDecorView();
        // The search view's first child is the edit text, and typing into it runs the search.
        EditText box = (EditText) ((ViewGroup) search.findViewById(R.id.search)).getChildAt(0);

        box.setText("王");
        waitFor(() -> ids(root).equals(Arrays.asList("o6")));
        assertEquals("共1个", text(search, R.id.tv_num));
        CharSequence name = ((TextView) row(list(root), 0).findViewById(R.id.tv_name)).getText();
        assertEquals("王刚 的家庭（1人）", name.toString());
        // The matching part of the name is marked with a TextAppearanceSpan. A one-character query
        // gives one span over [0, 1), since the match is at the start of the name.
        Spanned spans = (Spanned) name;
        TextAppearanceSpan[] marks = spans.getSpans(0, name.length(), TextAppearanceSpan.class);
        assertEquals(1, marks.length);
        assertEquals(0, spans.getSpanStart(marks[0]));
        assertEquals(1, spans.getSpanEnd(marks[0]));

        // A name nobody has clears the earlier rows and the count.
        box.setText("张");
        waitFor(() -> ids(root).isEmpty());
        // With no match, the count view is hidden, not shown as zero.
        assertEquals(View.GONE, search.findViewById(R.id.tv_num).getVisibility());

        box.setText("马");
        waitFor(() -> ids(root).equals(Arrays.asList("o9")));
        SignAuditDetailActivity detail = openRow(root, 0);
        // A rejected order opens showing the rejected status and its stored reason.
        waitForStatus(detail, "已拒绝");
        assertEquals("签约名额已满", text(detail, R.id.tv_objection));
    }

    @Test
    public void agreeingShowsTheOrderAsAgreedAndMovesItBetweenTheLists() {
        SignAuditActivity audits = openAudits();
        // The audited page is loaded first, with five rows, so that after agreeing it can be seen
        // to grow to six.
        showPage(audits, 1, 5);
        showPage(audits, 0, 4);

        SignAuditDetailActivity detail = openRow(page(audits, 0), 0);
        waitForStatus(detail, "待审核");
        assertEquals("东湖社区卫生服务中心", text(detail, R.id.tv_org_name));
        assertEquals("张明家庭医生团队", text(detail, R.id.tv_team_name));
        assertEquals("责任医生 : 张明", text(detail, R.id.tv_order_doc));
        assertEquals("签约服务 : 基础签约服务包 ( 1年 )", text(detail, R.id.tv_sign_service));
        assertEquals("刘洋", text(detail, R.id.tv_container_name));
        assertEquals("13911110001", text(detail, R.id.tv_container_phone));
        assertEquals("东湖路12号3幢201", text(detail, R.id.tv_container_address));
        RecyclerView members = (RecyclerView) detail.findViewById(R.id.recyclerview);
        assertEquals("刘秀英", text(row(members, 1), R.id.tv_member_name));
        assertEquals("高血压 老年人", text(row(members, 0), R.id.tv_member_crowd));

        // Toasts from earlier steps are cleared so that waitForToast returns the one caused by
        // this click.
        ShadowToast.reset();
        click(detail, R.id.btn_agree);
        assertEquals("提交成功", waitForToast());
        // Once the order has been audited, both the agree and the reject buttons are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_agree).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_disagree).getVisibility());
        waitForStatus(detail, "已同意");
        // The agreed order o1 leaves the pending list and joins the audited one, so both lists
        // refresh after the audit.
        waitFor(() -> ids(page(audits, 0)).equals(Arrays.asList("o2", "o3", "o4")));
        waitFor(() -> ids(page(audits, 1)).size() == 6 && ids(page(audits, 1)).contains("o1"));
    }

    @Test
    public void rejectingNeedsAReasonAndShowsTheChosenOne() {
        SignAuditActivity audits = openAudits();
        showPage(audits, 0, 4);
        SignAuditDetailActivity detail = openRow(page(audits, 0), 1);
        waitForStatus(detail, "待审核");

        click(detail, R.id.btn_disagree);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView list = (RecyclerView) reasons.findViewById(R.id.recyclerView);
        // The dialog loads three reasons before anything is chosen.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("不在服务范围内", text(row(list, 1), R.id.tv_objection_name));
        ShadowToast.reset();
        // Confirming with no reason chosen is refused with a toast, and no request is sent.
        click(reasons.findViewById(R.id.btn_comfirm));
        assertEquals("请选择拒绝签约理由", waitForToast());

        // Selecting the second reason makes the next confirm go through.
        click(row(list, 1));
        ShadowToast.reset();
        click(reasons.findViewById(R.id.btn_comfirm));
        assertEquals("提交成功", waitForToast());
        waitForStatus(detail, "已拒绝");
        // A successful rejection closes the dialog, and the detail then shows the layout with the
        // chosen reason.
        assertFalse(reasons.isShowing());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_objection).getVisibility());
        assertEquals("不在服务范围内", text(detail, R.id.tv_objection));
    }

    @Test
    public void anOrderAuditedMeanwhileShowsTheServersRefusal() {
        SignAuditActivity audits = openAudits();
        showPage(audits, 0, 4);
        click(row(list(page(audits, 0)), 2));
        Intent order = nextStarted(SignAuditDetailActivity.class);
        // Two detail screens for the same pending order stand for two people auditing it at once.
        SignAuditDetailActivity first = open(SignAuditDetailActivity.class, order);
        SignAuditDetailActivity stale = open(SignAuditDetailActivity.class, order);
        waitForStatus(stale, "待审核");

        ShadowToast.reset();
        click(first, R.id.btn_agree);
        assertEquals("提交成功", waitForToast());
        ShadowToast.reset();
        // The second screen still shows the order as pending, but the server refuses the repeat
        // audit.
        click(stale, R.id.btn_agree);
        assertEquals("该签约已审核，请勿重复操作", waitForToast());
        // After the refusal the agree button stays visible, because the local state only changes
        // on success.
        assertEquals(View.VISIBLE, stale.findViewById(R.id.btn_agree).getVisibility());
    }

    @Test
    public void crowdTagsShowTheCurrentOnesAndConfirmSavesTheChoice() {
        SignAuditActivity audits = openAudits();
        showPage(audits, 0, 4);
        SignAuditDetailActivity detail = openRow(page(audits, 0), 0);
        RecyclerView members = (RecyclerView) detail.findViewById(R.id.recyclerview);
        click(row(members, 0).findViewById(R.id.layout_crowd));

        CrowdFragment[] crowd = new CrowdFragment[1];
        // The dialog is tagged with the member's position ("crowd_0" for row 0). The wait needs
        // both the fragment and its view before the tags can be read.
        waitFor(() -> (crowd[0] = (CrowdFragment) detail.getSupportFragmentManager().findFragmentByTag("crowd_0")) != null
                && crowd[0].getView() != null);
        TagFlowLayout tags = (TagFlowLayout) crowd[0].getView().findViewById(R.id.id_flowlayout);
        // Six crowd tags are offered, and those the member already has (positions 0 and 2) are
        // preselected.
        assertEquals(6, tags.getChildCount());
        assertEquals("孕产妇", ((TextView) tags.getChildAt(3)).getText().toString());
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), tags.getSelectedList());

        click(tags.getChildAt(1));
        // 孕产妇 is excluded for this man: tapping it selects nothing.
        click(tags.getChildAt(3));
        // Only the tap on tag 1 took effect, so the selection grows from {0, 2} to {0, 1, 2}.
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2)), tags.getSelectedList());
        click(crowd[0].getView().findViewById(R.id.btn_comfirm));
        // Confirming writes the chosen tag names, separated by spaces, back into the member's row.
        waitFor(() -> "高血压 糖尿病 老年人".equals(text(row(members, 0), R.id.tv_member_crowd)));

        // Recreated by the system, the dialog has lost its crowds and listener: it closes, not left empty.
        click(row(members, 0).findViewById(R.id.layout_crowd));
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("crowd_0") != null);
        // Recreating the activity restores the dialog without the tag list and the listener it was
        // given, and the dialog then dismisses itself.
        SignAuditDetailActivity again = recreate(detail);
        waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("crowd_0") == null);
    }
}
