/*
 * Starts the app when its process is created: only in the main process does it set up logging, the
 * environment, storage directories, the dependency component and network-change listening. The
 * static instance is set first because loadLoginUser and the network callback reach the
 * application through it. One EventBus, rxBus, is shared by all of this: the network callback
 * posts NetWorkState onto it, a subscription made here reads those posts, and the same bus goes
 * into AppModule, so AppComponent.getBaseService returns that bus.
 */
package com.zenmeria.healthdoc;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.zenmeria.base.bus.EventBus;
import com.zenmeria.base.config.Env;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.base.utils.NetworkUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.base.utils.StoragePathManager;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.healthdoc.bean.NetWorkState;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.broadcast.NetBroadcastReceiver;
import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.di.AppModule;
import com.zenmeria.healthdoc.di.DaggerAppComponent;

import java.util.List;

import rx.functions.Action1;

public class BaseApplication extends MultiDexApplication {

    private static BaseApplication instance;

    /**
     * Assigned only by initAppComponent in the main process, so getAppComponent returns null in
     * any other process of the app.
     */
    private static AppComponent appComponent;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    private EventBus rxBus = new EventBus();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the main-process check so getInstance works in every process, and before
        // initAppComponent because loadLoginUser reads preferences through getInstance().
        instance = this;
        if (isMainProcess()) {
            initErrorHandler();
            Env.getInstance().init();
            StoragePathManager.getInstance().initDirs(null, "cache", this);
            initAppComponent();
            registerNetworkListener();
        }
    }

    /**
     * 主进程检测
     */
    private boolean isMainProcess() {
        android.app.ActivityManager am = ((android.app.ActivityManager) getSystemService(android.content.Context.ACTIVITY_SERVICE));
        List<android.app.ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (android.app.ActivityManager.RunningAppProcessInfo info : processInfos) {
            // A process counts as main only when its pid is this one and its name equals the
            // package name; secondary processes are named package:suffix and fail the equality.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        // Also reached when this pid is not in the running list at all.
        return false;
    }

    /**
     * 日志配置，全部不输出
     */
    private void initErrorHandler() {
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag("healthy-云医助手").build()) {

            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    private void registerNetworkListener() {
        // From Android N a NetworkCallback is used; older versions fall back to the connectivity
        // broadcast below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerNetworkCallback();
        } else {
            // 低版本通过广播监听网络变化
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // No reference to the receiver is kept, so it stays registered for the life of the
            // process.
            registerReceiver(new NetBroadcastReceiver(), intentFilter);
        }
        // Every NetWorkState posted on rxBus, by the callback below or anyone else, is passed to
        // handleState.
        rxBus.toObservable(NetWorkState.class).subscribe(new Action1<NetWorkState>() {

            @Override
            public void call(NetWorkState state) {
                handleState(state);
            }

            public void handleState(NetWorkState state) {
                int currentState = state.getNetWorkState();
            }
        });
    }

    private void registerNetworkCallback() {
        ConnectivityManager cm = (ConnectivityManager) getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder().build();
        // Only onAvailable is overridden, so a lost network posts nothing; the type is read from
        // NetworkUtils on the application, not from the Network argument.
        cm.requestNetwork(request, new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                int netType = NetworkUtils.getNetworkType(instance);
                rxBus.post(new NetWorkState(netType));
            }
        });
    }

    private void initAppComponent() {
        // The user is read once here; the component's providers cache it, so getUser keeps
        // returning this object.
        appComponent = DaggerAppComponent.builder().module(new AppModule(this, rxBus, loadLoginUser())).build();
    }

    private UserEntity loadLoginUser() {
        String userJson = SpUtils.getString(BaseApplication.getInstance(), "login_user_key");
        // 加载上次登录的 user
        UserEntity user;
        if (StringUtils.isEmpty(userJson)) {
            // With no saved JSON a placeholder user with new empty DocBean and FamilyDocBean is
            // returned instead of null.
            user = new UserEntity(new UserEntity.DocBean(),
                    new UserEntity.FamilyDocBean());
        } else {
            user = JsonUtils.fromJson(userJson, UserEntity.class);
        }
        return user;
    }
}
