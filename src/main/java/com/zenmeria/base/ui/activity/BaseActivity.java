/*
 * Runs every activity through one fixed setup order in onCreate: layout, view binding, the shared
 * user, status bar, subclass views, pull-to-refresh, listeners, data and a first load. As the
 * BaseView a presenter talks to, it shows loading, empty and error states in the optional
 * EmptyLayout, and falls back to a loading dialog when the layout has none. Pull-to-refresh calls
 * the same loadData hook as the first load, passing true. The loading dialog and the view binding
 * are both released in onDestroy.
 */
package com.zenmeria.base.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zenmeria.base.api.IResponse;
import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.utils.StatusBarUtils;
import com.zenmeria.base.utils.SwipeRefreshUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.BaseApplication;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.di.AppComponent;

/**
 * 基类Activity
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity
        implements BaseView {

    /**
     * Assigned by BaseActivityMembersInjector, which subclasses run in initViews.
     */
    protected T presenter;
    /**
     * Taken from the app component in onCreate before initStatusBar and initViews, so every
     * subclass hook can read it.
     */
    protected UserEntity user;
    private Unbinder unbinder;
    /**
     * The last dialog made by showLoadingDialog. A new one is made only when this is null or no
     * longer showing, so repeated calls do not stack dialogs.
     */
    Dialog loadingDialog;
    /**
     * When this is absent, showLoading falls back to the dialog and the error methods only switch
     * refresh off.
     */
    @BindView(R.id.empty_layout)
    protected EmptyLayout mEmptyLayout;
    /**
     * May be null; setupRefresh then wires nothing and stopRefreshing does nothing.
     */
    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;

    /*
    完成以下工作

    1 设置布局并绑定视图
    2 获取用户信息
    3 状态栏、注入、监听、数据
    4 首次加载
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or none of the bound views would exist
        // yet.
        setContentView(getLayoutId());
        // Views are bound before any hook runs, so every hook can use them.
        unbinder = ButterKnife.bind(this);
        user = getAppComponent().getUser();
        initStatusBar();
        initViews();
        // Refresh is wired after initViews, and loadData(false) runs last, once listeners and data
        // have been set up.
        setupRefresh();
        initListeners();
        initData();
        loadData(false);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    protected AppComponent getAppComponent() {
        return BaseApplication.getAppComponent();
    }

    /**
     * 获取layout的资源id
     */
    protected abstract int getLayoutId();

    /**
     * Colours the status bar like the toolbars. Screens that draw their own status bar override it.
     */
    protected void initStatusBar() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * 配置视图；依赖注入在这里完成
     */
    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initData();

    /**
     * The first load passes false; pull-to-refresh passes true.
     */
    protected abstract void loadData(boolean pullToRefresh);

    private void setupRefresh() {
        if (mSwipeRefresh != null) {
            SwipeRefreshUtils.setupRefreshLayout(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // true tells loadData that the swipe spinner already shows.
                    loadData(true);
                }
            });
        }
    }

    public void setupToolbar(Toolbar toolbar, boolean isBack, String title) {
        // tvTitle is looked up in the whole layout, so it is filled whether or not it sits inside
        // this toolbar.
        if (tvTitle != null) tvTitle.setText(title);
        // A toolbar holding its own tvTitle shows the title there, so its built-in title stays empty.
        toolbar.setTitle(toolbar.findViewById(R.id.tvTitle) == null ? title : "");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // isBack shows the up arrow; its click is sent to onBackPressed below.
            actionBar.setDisplayHomeAsUpEnabled(isBack);
        }
        if (isBack) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void setupToolbar(Toolbar toolbar, boolean isBack, @StringRes int title) {
        // Resolves the string resource and then takes the String overload, so both overloads
        // behave the same.
        setupToolbar(toolbar, isBack, getString(title));
    }

    @Override
    public void showLoading() {
        // With an EmptyLayout, loading shows in the page and swipe refresh is off while it shows;
        // hideLoading switches it back on.
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(1);
            SwipeRefreshUtils.setRefreshEnabled(mSwipeRefresh, false);
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
            SwipeRefreshUtils.setRefreshEnabled(mSwipeRefresh, true);
            SwipeRefreshUtils.setRefreshing(mSwipeRefresh, false);
        }
        // The dialog is dismissed on both paths, because showLoadingDialog can also be called
        // directly on a screen that has an EmptyLayout.
        dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new Dialog(this, R.style.dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
            loadingDialog.getWindow().setContentView(R.layout.load_dialog);  //设置弹出框加载的布局
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showEmpty(EmptyLayout.RetryListener listener) {
        // An empty result reuses the net-error state with the IResponse.NODATA message, so the
        // listener still gives the user a retry.
        showNetError(IResponse.NODATA, listener);
    }

    @Override
    public void showError(String msg, EmptyLayout.RetryListener listener) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(3);
            mEmptyLayout.setEmptyMessage(msg);
            mEmptyLayout.setRetryListener(listener);
        }
        // Refresh stays off while the error state shows; only hideLoading turns it on again.
        SwipeRefreshUtils.setRefreshEnabled(mSwipeRefresh, false);
    }

    @Override
    public void showNetError(String msg, EmptyLayout.RetryListener listener) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(3);
            mEmptyLayout.setEmptyMessage(msg);
            mEmptyLayout.setRetryListener(listener);
        }
        SwipeRefreshUtils.setRefreshEnabled(mSwipeRefresh, false);
    }

    @Override
    public <M> LifecycleTransformer<M> bindLifecycle() {
        // Hands back RxAppCompatActivity's bindToLifecycle transformer, which ends a stream at the
        // lifecycle event that matches the one in which it was bound.
        return bindToLifecycle();
    }

    @Override
    public void stopRefreshing() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it does not outlive the activity. unbind then clears the
        // fields that bind set in onCreate.
        dismissLoadingDialog();
        unbinder.unbind();
    }
}
