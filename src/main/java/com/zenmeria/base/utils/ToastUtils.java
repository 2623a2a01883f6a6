/*
 * Shows toast messages on the main thread for any caller. One Toast is reused, so a new message
 * replaces the shown text instead of stacking another toast.
 */
package com.zenmeria.base.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.zenmeria.healthdoc.BaseApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Toast 工具类
 */
public class ToastUtils {

    protected static Toast toast = null;

    private static long lastShowTime = 0;
    private static long currentTime = 0;
    private static String lastMessage = null;

    /**
     * 主线程显示提示信息
     */
    public static void showToast(String message) {

        // Delivery moves to the Android main thread, where the Toast is created and updated.
        Observable.just(message).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
            @Override
            public void call(String string) {
                LogUtils.log("rx--subscribe ", Thread.currentThread().getName());

                if (toast == null) {
                    // The first message creates the shared Toast. lastMessage is left unset here,
                    // so a repeat of this message takes the replace branch.
                    toast = Toast.makeText(BaseApplication.getInstance(), string, Toast.LENGTH_LONG);
                    toast.show();
                    lastShowTime = System.currentTimeMillis();
                } else {
                    currentTime = System.currentTimeMillis();
                    // The same non-empty message is shown again only if more than one millisecond
                    // has passed since the previous call. Any other message replaces the text and
                    // is remembered.
                    if (!TextUtils.isEmpty(string) && string.equals(lastMessage)) {
                        if (currentTime - lastShowTime > 1) {
                            toast.show();
                        }
                    } else {
                        lastMessage = string;
                        toast.setText(string);
                        toast.show();
                    }
                    // Updated on every call, whether or not the toast was shown.
                    lastShowTime = currentTime;
                }
            }
        });
    }
}
