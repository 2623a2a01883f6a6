/*
 * Drives the SMS login screen through AppTestBase. enterLogin opens LoginActivity, requests a code
 * from the BackendServer and types the code the backend recorded; each test then submits or
 * inspects the screen. A successful login is checked in three places: the application component's
 * shared UserEntity, the JSON kept in shared preferences under login_user_key, and the
 * MainActivity start intent. The countdown test swaps RxJava's computation scheduler for a
 * TestScheduler so seconds pass only when the test advances them, and it resets the process-wide
 * hooks afterwards.
 */
package com.zenmeria.healthdoc;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.personalinfo.ui.LoginActivity;
import com.zenmeria.healthdoc.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SMS login: get code, submit, and the checks before any request. */
public class LoginTest extends AppTestBase {

    /**
     * Used both for SpUtils preference lookups and as the shadow whose queue of started activities
     * is checked.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The issued code logs in: the shared user is filled in place, stored as JSON, and the main screen opens. */
    @Test
    public void loginWithTheIssuedCodeOpensTheMainScreen() {
        // Captured before login, so the later assertSame shows that login fills this existing
        // object instead of replacing the component's user.
        UserEntity shared = BaseApplication.getAppComponent().getUser();
        LoginActivity login = enterLogin(DOCTOR_WITH_TEAM);
        click(login, R.id.btn_submit);
        Intent main = nextStarted(MainActivity.class);
        // Read only after nextStarted has waited, because the toast and the activity start both
        // come from the asynchronous login reply.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // isFinishing turns true as soon as finish() is called, even though Robolectric has not
        // destroyed the activity.
        assertTrue(login.isFinishing());
        open(MainActivity.class, main);

        assertSame(shared, BaseApplication.getAppComponent().getUser());
        assertEquals("doc1", shared.getFamilyDoc().getDocId());
        assertEquals("张明", shared.getFamilyDoc().getName());
        assertEquals("team1", shared.getFamilyDoc().getTeams().get(0).getTeamId());
        // Parsing the stored string with Gson makes the checks depend on field names, not on the
        // key order or spacing of the serialized JSON.
        JsonObject saved = new JsonParser().parse(SpUtils.getString(app, "login_user_key")).getAsJsonObject();
        assertEquals(DOCTOR_WITH_TEAM, saved.getAsJsonObject("familyDoc").get("mobile").getAsString());
        assertEquals("team1", saved.getAsJsonObject("familyDoc").getAsJsonArray("teams").get(0)
                .getAsJsonObject().get("teamId").getAsString());
    }

    /** Get code toasts and counts 60 seconds down, the button off until the end. */
    @Test
    public void getCodeToastsAndCountsDown() {
        TestScheduler clock = new TestScheduler();
        // While the hook is set, calls to Schedulers.computation() get this virtual clock, so the
        // countdown moves only when the test advances it.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            LoginActivity login = enterLogin(DOCTOR_WITH_TEAM);
            // enterLogin has already waited for the SMS; a count of exactly one shows that one
            // click sends one request.
            assertEquals(1, backend.sentSms().size());
            waitFor(() -> {
                // triggerActions runs work already due at the current virtual time, such as the
                // first emission, without moving the clock; waitFor idles the main looper between
                // tries so the label update lands.
                clock.triggerActions();
                return "重新发送(60S)".equals(text(login, R.id.get_verification_code));
            });
            assertEquals("验证码已发送", waitForToast());
            assertFalse(login.findViewById(R.id.get_verification_code).isEnabled());
            // One virtual second yields the next tick, taking the label from 60 to 59.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            waitFor(() -> "重新发送(59S)".equals(text(login, R.id.get_verification_code)));
            // The loop runs 59 times, for 58 down to 0 inclusive, so 1 + 59 = 60 virtual seconds
            // pass in total. Idling after each step applies every label update in order before the
            // final label and enabled state are checked.
            for (int second = 58; second >= 0; second--) {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("重新发送", text(login, R.id.get_verification_code));
            assertTrue(login.findViewById(R.id.get_verification_code).isEnabled());
        } finally {
            RxJavaHooks.reset();
        }
    }

    /** A wrong code keeps the login screen and shows the server's message; nothing is stored. */
    @Test
    public void wrongCodeKeepsTheLoginScreen() {
        LoginActivity login = enterLogin(DOCTOR_WITH_TEAM);
        // Picks a six-digit code that is sure to differ from the issued one: if the backend
        // happened to issue 000000, 111111 is typed instead.
        type(login, R.id.et_verification_code, "000000".equals(backend.lastCode(DOCTOR_WITH_TEAM)) ? "111111" : "000000");
        click(login, R.id.btn_submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // No activity start was queued, so the main screen was never requested.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(SpUtils.getString(app, "login_user_key"));
    }

    /** A malformed number is refused before any request (no SMS, no login), and so is a code that is not 6 long. */
    @Test
    public void malformedInputIsRefusedBeforeAnyRequest() {
        // Opened directly rather than through enterLogin, because enterLogin waits for an SMS that
        // validation is meant to prevent.
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        // Ten digits, one short of the eleven-digit numbers the other tests use.
        type(login, R.id.et_phone, "1380000000");
        click(login, R.id.get_verification_code);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toast, so the next assertion cannot pass on the toast left by the
        // first attempt.
        ShadowToast.reset();
        // A well-formed code typed alongside the bad number still gets the number message, which
        // shows the number is checked first.
        type(login, R.id.et_verification_code, "123456");
        click(login, R.id.btn_submit);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, DOCTOR_WITH_TEAM);
        // With a valid number in place, a five-digit code isolates the code-length check.
        type(login, R.id.et_verification_code, "12345");
        click(login, R.id.btn_submit);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // Covers all three attempts together: no SMS was sent, no dialog was shown and no screen
        // was started.
        assertTrue(backend.sentSms().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
