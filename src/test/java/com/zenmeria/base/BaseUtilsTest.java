/*
 * Robolectric tests for the shared helpers on a simulated Android runtime: device id lookup,
 * network state posting, event bus unregistering and expandable tree row counts. The network and
 * bus tests share the bus from BaseApplication's component, so their subscriptions live on the
 * same application object.
 */
package com.zenmeria.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zenmeria.base.bus.EventBus;
import com.zenmeria.base.utils.DataNote;
import com.zenmeria.base.utils.DeviceIdUtils;
import com.zenmeria.healthdoc.BaseApplication;
import com.zenmeria.healthdoc.bean.NetWorkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Actions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's base parts that its jobs rest on: device id, network type, event bus, tree rows. */
@RunWith(RobolectricTestRunner.class)
public class BaseUtilsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutAnAndroidIdTheDeviceIdIsTheImei() throws Exception {
        // Resets DeviceIdUtils' cached static state through reflection: deviceId to null and
        // initialized to false. This stops an id cached by an earlier test from hiding the lookup
        // under test.
        for (String name : new String[]{"deviceId", "initialized"}) {
            Field field = DeviceIdUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("deviceId") ? null : false);
        }
        // With ANDROID_ID cleared, only the telephony path can supply the id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // The permission is granted first, so the shadowed TelephonyManager value can be read. The
        // test expects that exact string back.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
        assertEquals("861234567890123", DeviceIdUtils.getDeviceId(app));
    }

    @Test
    public void aWifiOnlyDeviceOffWifiReportsNoNetwork() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile info is removed and Wi-Fi is reported as present but disconnected, so no
        // connection is available.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
        // The list only collects values posted synchronously during the callback loop, because the
        // assertion follows it directly.
        List<Integer> states = new ArrayList<>();
        BaseApplication.getAppComponent().getBaseService().toObservable(NetWorkState.class)
                .subscribe(state -> states.add(state.getNetWorkState()));
        // The app's network listener, as Android calls it when a network comes up.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            // Every registered callback is invoked. A single-element result therefore means
            // exactly one state was posted in total.
            callback.onAvailable(cm.getActiveNetwork());
        }
        // Exactly one posted state, with the value 0.
        assertEquals(Arrays.asList(0), states);
    }

    @Test
    public void unregisteringOneTagLeavesAnotherOfTheSameClassSubscribed() {
        EventBus bus = BaseApplication.getAppComponent().getBaseService();
        List<String> got = new ArrayList<>();
        Object oldScreen = new Object();
        Object newScreen = new Object();
        // The old screen's subscriber ignores events. The check is that the new screen's
        // subscription survives the old screen's unregister and gets exactly one copy.
        bus.register(oldScreen, bus.toObservable(String.class).subscribe(Actions.empty()));
        bus.register(newScreen, bus.toObservable(String.class).subscribe(got::add));
        // Removal is by tag object, not by event class, so both String subscriptions sharing a
        // class must not matter.
        bus.unregister(oldScreen);
        bus.post("event");
        assertEquals(Arrays.asList("event"), got);
    }

    @Test
    public void visibleRowsCountOnlyWhatTheExpandedParentsShow() {
        DataNote<String> root = new DataNote<>();
        DataNote<String> child = new DataNote<>();
        root.addChildNode(child);
        child.addChildNode(new DataNote());
        child.addChildNode(new DataNote());

        // A child expanded under a collapsed parent shows only once the parent opens.
        child.setExpand(true);
        // getVisibleSize counts the node itself, so a collapsed root gives 1, whatever its
        // children's flags are.
        assertEquals(1, root.getVisibleSize());
        root.setExpand(true);
        // Root plus child plus two grandchildren gives 4. The child's earlier expand now takes
        // effect.
        assertEquals(4, root.getVisibleSize());
        root.setExpand(false);
        assertEquals(1, root.getVisibleSize());
        root.setExpand(true);

        // A leaf added under a collapsed child stays hidden; under an expanded one it shows.
        child.setExpand(false);
        // The collapsed child hides its two children: only root and child remain, giving 2.
        assertEquals(2, root.getVisibleSize());
        DataNote<String> leaf = new DataNote<>();
        child.addChildNode(leaf);
        assertEquals(2, root.getVisibleSize());
        child.setExpand(true);
        // Root, child and three grandchildren give 5 once the child opens.
        assertEquals(5, root.getVisibleSize());
        child.removeChildNode(leaf);
        assertEquals(4, root.getVisibleSize());
        // getSize counts every node regardless of expansion, giving the same 4 as the fully opened
        // view.
        assertEquals(4, root.getSize());
    }
}
