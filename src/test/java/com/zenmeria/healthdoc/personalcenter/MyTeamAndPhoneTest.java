/*
 * Covers the screens behind the personal centre tab: MyTeamActivity, PersonalInfoActivity and
 * ChangePhoneActivity. They are reached by tapping the centre's items, or by starting the activity
 * directly when only the logged-in session matters. Each test logs in through loginCurrent, which
 * first matches the backend's latest version to the app's version. Failure paths come from
 * stopping the BackendServer mid-test and then reading the EmptyLayout's error text or the latest
 * toast. The personal centre lookup and the toast wait are borrowed from PersonalCenterTest.
 */
package com.zenmeria.healthdoc.personalcenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.AppTestBase;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.personalcenter.ui.activity.PersonalInfoActivity;
import com.zenmeria.healthdoc.personalinfo.ui.ChangePhoneActivity;
import com.zenmeria.healthdoc.personalinfo.ui.LoginActivity;
import com.zenmeria.healthdoc.personalinfo.ui.MyTeamActivity;
import com.zenmeria.healthdoc.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zenmeria.healthdoc.personalcenter.PersonalCenterTest.personalCentre;
import static com.zenmeria.healthdoc.personalcenter.PersonalCenterTest.waitForToastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * My team, personal info and change phone, reached from the personal centre tab.
 */
public class MyTeamAndPhoneTest extends AppTestBase {

    /**
     * Target number for the change; the final login in the change test shows that the backend
     * accepts it afterwards.
     */
    private static final String NEW_MOBILE = "13900000009";

    private MainActivity loginCurrent(String mobile) {
        // With the versions equal, the start-up version check offers no update dialog that could
        // cover the screens under test.
        backend.setLatestVersion("1.0");
        return login(mobile);
    }

    private static <A extends android.app.Activity> A start(Class<A> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void waitForError(android.app.Activity screen, String message) {
        EmptyLayout empty = (EmptyLayout) screen.findViewById(R.id.empty_layout);
        // Both the status and the exact message must hold, so an error state showing any other
        // text keeps waiting until waitFor's 10 s limit fails the test.
        waitFor(() -> empty.getEmptyStatus() == 3 && message.equals(text(screen, R.id.tv_net_error)));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void myTeamListsTheActiveMembersOfTheDoctorsTeam() {
        View page = personalCentre(loginCurrent(DOCTOR_WITH_TEAM)).getView();
        click(page.findViewById(R.id.tvTeam));
        MyTeamActivity team = open(MyTeamActivity.class, nextStarted(MyTeamActivity.class));

        assertEquals("张明家庭医生团队", text(team, R.id.tv_team_name));
        RecyclerView list = (RecyclerView) team.findViewById(R.id.recyclerView);
        // Both counts must be 3: the adapter's, and the laid-out children's, since getChildAt
        // below reads rendered rows.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        // Expected name and department for each row, in the order the adapter holds them.
        String[][] rows = {{"张明", "全科"}, {"王芳", "护理部"}, {"赵强", "公共卫生科"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.tv_team_name)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.tv_dept_name)).getText().toString());
        }
        // Only the second row's description is checked.
        assertEquals("社区护士，负责随访与健康教育",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_description)).getText().toString());
    }

    @Test
    public void emptyTeamShowsTheEmptyStateWhoseRetryReloads() {
        loginCurrent(DOCTOR_WITHOUT_TEAM);
        // Started directly, because only the session of the doctor without a team matters here.
        MyTeamActivity team = start(MyTeamActivity.class);
        EmptyLayout empty = (EmptyLayout) team.findViewById(R.id.empty_layout);
        waitFor(() -> empty.getEmptyStatus() == 3);
        // Kept so the check at the end can tell the empty message apart from the network-error
        // message.
        String emptyMessage = text(team, R.id.tv_net_error);
        assertEquals(0, ((RecyclerView) team.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Retry asks again; with the server gone it turns into the net-error state.
        backend.stop();
        // The error text view also acts as the retry button, so tapping it sends the request
        // again.
        click(team, R.id.tv_net_error);
        waitForError(team, "网络好像有点问题，稍后再试");
        // A changed text shows the retry produced a new state instead of leaving the old one on
        // screen.
        assertNotEquals(emptyMessage, text(team, R.id.tv_net_error));
    }

    @Test
    public void personalInfoOpensChangePhoneAndTheNewNumberLogsIn() {
        View page = personalCentre(loginCurrent(DOCTOR_WITH_TEAM)).getView();
        click(page.findViewById(R.id.ivEdit));
        PersonalInfoActivity info = open(PersonalInfoActivity.class, nextStarted(PersonalInfoActivity.class));
        assertEquals("张明", text(info, R.id.tv_name));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("东湖社区卫生服务中心", text(info, R.id.tv_org_name));
        assertEquals("全科", text(info, R.id.tv_dept_name));
        assertEquals("主治医师", text(info, R.id.tv_doc_title));
        assertEquals(DOCTOR_WITH_TEAM, text(info, R.id.tv_mobile));

        // Tapping the mobile row opens the change-number screen.
        click(info, R.id.ll_mobile);
        ChangePhoneActivity change = open(ChangePhoneActivity.class, nextStarted(ChangePhoneActivity.class));
        assertEquals(DOCTOR_WITH_TEAM, text(change, R.id.tv_now_phone));
        type(change, R.id.et_phone, NEW_MOBILE);
        click(change, R.id.get_verification_code);
        // lastCode stays null until the backend records a code for that number, so this waits for
        // the code request to finish.
        waitFor(() -> backend.lastCode(NEW_MOBILE) != null);
        type(change, R.id.et_verification_code, backend.lastCode(NEW_MOBILE));
        click(change, R.id.btn_submit);

        // After success the change screen finishes and starts LoginActivity, which forces a fresh
        // sign-in.
        waitForToastText("手机号修改成功");
        LoginActivity login = open(LoginActivity.class, nextStarted(LoginActivity.class));
        assertTrue(change.isFinishing());

        // The login screen it opens signs in with the new number.
        int sent = backend.sentSms().size();
        // The count taken just before lets the wait detect this new SMS, since the change flow has
        // already sent one.
        type(login, R.id.et_phone, NEW_MOBILE);
        click(login, R.id.get_verification_code);
        waitFor(() -> backend.sentSms().size() > sent);
        type(login, R.id.et_verification_code, backend.lastCode(NEW_MOBILE));
        click(login, R.id.btn_submit);
        // Reaching MainActivity shows that the new number now logs in.
        nextStarted(MainActivity.class);
    }

    @Test
    public void wrongCodeOnChangePhoneShowsTheServersMessage() {
        loginCurrent(DOCTOR_WITH_TEAM);
        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        type(change, R.id.et_phone, NEW_MOBILE);
        click(change, R.id.get_verification_code);
        waitFor(() -> backend.lastCode(NEW_MOBILE) != null);
        // Same trick as the login test: a six-digit code sure to differ from the one issued.
        type(change, R.id.et_verification_code, "000000".equals(backend.lastCode(NEW_MOBILE)) ? "111111" : "000000");
        click(change, R.id.btn_submit);

        // The wrong-code reply appears in the EmptyLayout's error state, not as a toast.
        waitForError(change, "验证码错误");
        assertFalse(change.isFinishing());

        // Without the server the user is told so, and stays to try again.
        backend.stop();
        // Resubmitting with the backend stopped makes the request fail to connect.
        click(change, R.id.btn_submit);
        // String.valueOf turns a missing toast into the text "null", so contains can run safely
        // before any toast exists.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
        assertFalse(change.isFinishing());
    }
}
