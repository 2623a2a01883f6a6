package com.zenmeria.base.ui;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.zenmeria.base.widget.EmptyLayout;

/**
 * What a presenter may ask of its screen. BaseActivity and BaseFragment implement all of it.
 */
public interface BaseView {

    /**
     * The activity that hosts the screen. BaseActivity returns itself.
     */
    Activity getHostActivity();

    Context getContext();

    /**
     * In-page loading when the screen has an EmptyLayout, otherwise the loading dialog.
     */
    void showLoading();

    void hideLoading();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showEmpty(EmptyLayout.RetryListener listener);

    void showError(String msg, EmptyLayout.RetryListener listener);

    void showNetError(String msg, EmptyLayout.RetryListener listener);

    <M> LifecycleTransformer<M> bindLifecycle();

    /**
     * Supplied by RxAppCompatActivity and RxFragment.
     */
    <T> LifecycleTransformer<T> bindToLifecycle();

    /**
     * Stops the pull-to-refresh spinner. In BaseActivity this does nothing when the layout has no
     * swipe_refresh.
     */
    void stopRefreshing();

    void showToast(String msg);

    void finish();
}
