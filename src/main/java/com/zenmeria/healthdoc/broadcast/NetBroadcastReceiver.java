/*
 * On every broadcast, reads the current network type from the context and posts it, wrapped in a
 * NetWorkState, through the application component's base service. The receiver keeps no state of
 * its own.
 */
package com.zenmeria.healthdoc.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenmeria.base.utils.NetworkUtils;
import com.zenmeria.healthdoc.BaseApplication;
import com.zenmeria.healthdoc.bean.NetWorkState;

/**
 * 网络变化广播（API 24 以下）：把当前网络状态发到事件总线上
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseApplication.getAppComponent().getBaseService()
                .post(new NetWorkState(NetworkUtils.getNetworkType(context)));
    }
}
