/*
 * Tests application start-up, the splash screen, login prefill and the environment screen against
 * the backend held by AppTestBase. Helpers such as open, click, text, nextStarted and waitForToast
 * also come from that base. The two splash tests differ only in permissions. The other tests check
 * the static UrlConfig.baseUrl and the app component's user.
 */
package com.zenmeria.healthdoc;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RadioButton;

import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.base.ui.activity.EnvSettingActivity;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.healthdoc.bean.NetWorkState;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.broadcast.NetBroadcastReceiver;
import com.zenmeria.healthdoc.personalinfo.ui.LoginActivity;
import com.zenmeria.healthdoc.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start (BaseApplication), the splash and the environment setting screen. */
public class AppStartTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher is the splash: full screen, Back does nothing, login two seconds after the phone-state answer. */
    @Test
    public void launcherSplashOpensLoginAfterTwoSeconds() {
        // Both permissions are granted up front, so the splash shows no permission toast, as
        // checked at the end.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = open(SplashActivity.class, launch);
        // The fullscreen check reads the window flag bit directly: a nonzero AND means
        // FLAG_FULLSCREEN is set.
        assertTrue((splash.getWindow().getAttributes().flags & FLAG_FULLSCREEN) != 0);
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // 1800 ms is not enough, and a further 200 ms is. The login start therefore falls after
        // 1800 ms and at most 2000 ms in.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        open(LoginActivity.class, nextStarted(LoginActivity.class));
        // Opening login finishes the splash, so Back cannot return to it.
        assertTrue(splash.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A denied phone-state permission is told, and login still opens. */
    @Test
    public void deniedPhoneStateIsToldAndLoginStillOpens() {
        // No permissions are granted here, so the denial path runs.
        open(SplashActivity.class, new Intent(app, SplashActivity.class));
        assertEquals("请开启读取手机状态权限", waitForToast());
        // Two seconds after the toast, login is expected even though the permission was denied.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        nextStarted(LoginActivity.class);
    }

    /** A fresh install starts with a blank user; the network watcher posts NetWorkState on the app's bus. */
    @Test
    public void startBuildsTheComponentAndWatchesTheNetwork() {
        // Before anything is saved, the component already holds a user whose family doctor exists
        // but has a null mobile.
        UserEntity user = BaseApplication.getAppComponent().getUser();
        assertNull(user.getFamilyDoc().getMobile());

        List<Integer> states = new ArrayList<>();
        BaseApplication.getAppComponent().getBaseService().toObservable(NetWorkState.class)
                .subscribe(state -> states.add(state.getNetWorkState()));
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Exactly one network callback is registered at start, so one onAvailable posts one state.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(1));
        // below API 24 the receiver does the same
        new NetBroadcastReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Two states, one from each path. Both must be NETWORN_MOBILE, so the callback and the
        // receiver agree.
        assertEquals(2, states.size());
        assertEquals(NetWorkState.NETWORN_MOBILE, (int) states.get(0));
        assertEquals(states.get(0), states.get(1));
    }

    /**
     * The next start applies the environment (requests reach the server again) and loads the saved
     * user, whose phone the login screen shows; the clear button empties it.
     */
    @Test
    public void nextStartLoadsTheSavedUserAndAppliesTheEnvironment() {
        // Stores a user JSON under the login key before onCreate runs again, as a previous session
        // would have left it.
        SpUtils.put(app, "login_user_key", "{\"familyDoc\":{\"mobile\":\"" + DOCTOR_WITHOUT_TEAM + "\"}}");
        // The URL is pointed away from the backend before RxHelper.init and onCreate. The later
        // equality and the code request reaching the backend show that onCreate restored the
        // environment.
        UrlConfig.baseUrl = "http://127.0.0.1:9/";
        RxHelper.init();
        app.onCreate();
        assertEquals(backend.baseUrl(), UrlConfig.baseUrl);
        assertEquals(DOCTOR_WITHOUT_TEAM, BaseApplication.getAppComponent().getUser().getFamilyDoc().getMobile());

        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        assertEquals(DOCTOR_WITHOUT_TEAM, text(login, R.id.et_phone));
        click(login, R.id.get_verification_code);
        // Waits until the backend has issued a code for that phone, which proves the request went
        // out through the reinitialized client.
        waitFor(() -> backend.lastCode(DOCTOR_WITHOUT_TEAM) != null);

        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_phone_clear).getVisibility());
        click(login, R.id.iv_phone_clear);
        assertEquals("", text(login, R.id.et_phone));
        // With the phone emptied, the code button is INVISIBLE rather than GONE, so the layout
        // keeps its space.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.get_verification_code).getVisibility());
    }

    /** The environment screen shows production checked; saving goes through Env, which stays on production. */
    @Test
    public void envSettingShowsProductionAndSavesThroughEnv() {
        EnvSettingActivity env = open(EnvSettingActivity.class, new Intent(app, EnvSettingActivity.class));
        RadioButton product = (RadioButton) env.findViewById(R.id.product);
        assertTrue(product.isChecked());
        assertEquals("生产", product.getText().toString());
        assertEquals("环境设置", text(env, R.id.tvTitle));

        // Choosing dev still leads to production after saving, as the toast and the URL show.
        click(env, R.id.dev);
        // The URL is changed just before saving, so the equality below proves that save wrote it
        // back.
        UrlConfig.baseUrl = "http://127.0.0.1:9/";
        click(env, R.id.save);
        assertEquals(backend.baseUrl(), UrlConfig.baseUrl);
        // The toast pairs the production label with the backend's URL, even though dev was
        // clicked.
        assertEquals("生产：" + backend.baseUrl(), waitForToast());
        assertTrue(env.isFinishing());
    }
}
