package com.zenmeria.healthdoc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeria.base.config.Env;
import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.healthdoc.personalinfo.ui.LoginActivity;
import com.zenmeria.healthdoc.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against a fresh backend stand-in, and drives it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Doctor A (with a team) and doctor B (without one) of the stand-in's seed. */
    protected static final String DOCTOR_WITH_TEAM = "13800000001";
    protected static final String DOCTOR_WITHOUT_TEAM = "13800000002";

    protected BackendServer backend;
    /**
     * Static because the static helpers record into it; it is emptied after every test, so it only
     * ever holds the current test's screens.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startBackend() {
        // A new backend for every test, so its seed data and its record of sent SMS start fresh
        // each time.
        backend = new BackendServer().start();
        // Set again for every test because every test starts its own backend.
        UrlConfig.productUrl = backend.baseUrl();
        Env.getInstance().resetToProduct();
    }

    /** Closes the screens a test opened, as the system would, so their timers and requests end. */
    @After
    public void stopBackend() {
        // Driven through pause, stop and destroy in lifecycle order; Robolectric does not end
        // screens on its own.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        backend.stop();
    }

    /** Runs the main looper until the condition holds; network replies arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds from now; past that the test fails instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs whatever was posted to the main thread, including replies handed over by
            // network threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                // A short sleep gives other threads time to post without a busy loop.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity start and checks that it opens the given screen. */
    protected static Intent nextStarted(Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept from the same call
        // that tested it; a one-element array lets the lambda store it.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Opens the screen that the intent starts, as the system would. */
    protected static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup() takes the screen through create, start and resume; visible() attaches it to a
        // window so layout and clicks work.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        screens.add(controller);
        return controller.get();
    }

    /** Recreates the screen, as the system does on a configuration change, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A recreate(A screen) {
        // Matched by identity, so only a screen returned by open can be recreated.
        for (ActivityController<?> controller : screens) {
            // The controller stays in the list, so the recreated screen is still closed after the
            // test.
            if (controller.get() == screen) return (A) controller.recreate().get();
        }
        throw new AssertionError("not opened by the test");
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static void click(View view) {
        // Idles first so pending layout and posts land before the click, and again after so the
        // work the click posts has run.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String waitForToast() {
        // Any toast satisfies this, even one shown earlier; callers expecting a particular text
        // wait for that text instead.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks the stand-in for a code on the login screen and enters it. */
    protected LoginActivity enterLogin(String mobile) {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_phone, mobile);
        // Counted before the click so the wait passes only on a new SMS, not one sent earlier in
        // the test.
        int sent = backend.sentSms().size();
        click(login, R.id.get_verification_code);
        waitFor(() -> backend.sentSms().size() > sent);
        type(login, R.id.et_verification_code, backend.lastCode(mobile));
        return login;
    }

    /** Logs in through the login screen and opens the main screen it starts. */
    protected MainActivity login(String mobile) {
        click(enterLogin(mobile), R.id.btn_submit);
        // Robolectric records the start without launching it, so the test opens the main screen
        // from the recorded intent.
        MainActivity main = open(MainActivity.class, nextStarted(MainActivity.class));
        assertNotNull(main);
        return main;
    }
}
