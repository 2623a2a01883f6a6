/*
 * Base fragment for presenter-backed screens. onCreate caches the context, fragment manager, event
 * bus and current user; onCreateView inflates the subclass layout, binds views, and then calls
 * initViews, initRecyclerView and the pull-to-refresh setup in that order. The first automatic
 * refresh(false) waits until the fragment has a view and is visible to the user, and isLoaded
 * tracks it across onActivityCreated and setUserVisibleHint. Loading and error states go to the
 * empty layout when the layout has one, and otherwise to a modal dialog.
 */
package com.zenmeria.base.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenmeria.base.api.IResponse;
import com.zenmeria.base.bus.EventBus;
import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyChecker;
import com.zenmeria.base.utils.SwipeRefreshUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.BaseApplication;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 基类Fragment
 *
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment
        implements BaseView {

    protected T presenter;
    protected final String tag = this.getClass().getSimpleName();
    protected Context context;
    protected View rootView;
    /**
     * Read from the app component in onCreate. hasTeamBound reads it, so it must not be called
     * before onCreate.
     */
    protected UserEntity user;
    private Unbinder unbinder;
    /**
     * A new dialog is built whenever none is showing; dismissLoadingDialog only dismisses it and
     * keeps the reference.
     */
    Dialog loadingDialog;
    /**
     * True once the automatic first refresh has run for the current view. It is reset in
     * onCreateView so that a rebuilt view loads again.
     */
    protected boolean isLoaded = false;
    /**
     * mEmptyLayout and tvTitle are null-checked before each use below, while mSwipeRefresh is
     * passed to SwipeRefreshUtils as it is.
     */
    @BindView(R.id.empty_layout)
    protected EmptyLayout mEmptyLayout;
    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /*
    完成以下工作

    1 记录当前上下文
    2 记录savedFragmentManager
    3 获取事件总线
    4 获取用户信息
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        savedFragmentManager = getFragmentManager();
        eventBus = getAppComponent().getBaseService();
        user = getAppComponent().getUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding must follow inflation and come before the init hooks, because setupRefresh and
        // the subclass hooks read the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initRecyclerView();
        setupRefresh();
        isLoaded = false;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        // If the fragment is already user-visible when its activity is created, it loads now.
        // Otherwise it waits until setUserVisibleHint later turns true.
        if (getUserVisibleHint() && rootView != null && !isLoaded) {
            isLoaded = true;
            refresh(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, and then the null rootView skips it and
        // onActivityCreated loads instead. isVisible also requires the fragment to be added and
        // shown.
        if (isVisibleToUser && isVisible() && rootView != null && !isLoaded) {
            isLoaded = true;
            refresh(false);
        }
    }

    @Override
    public void showLoading() {
        // With an empty layout, the status is set to 1 and pull-to-refresh is disabled so a swipe
        // cannot start a second load. Without one, a dialog is used instead.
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
        // Runs in both cases, because a dialog may also have been opened directly through
        // showLoadingDialog.
        dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new Dialog(context, R.style.dialog);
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
        // Empty data is shown through the error path, with IResponse.NODATA as the message.
        showNetError(IResponse.NODATA, listener);
    }

    @Override
    public void showError(String msg, EmptyLayout.RetryListener listener) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(3);
            mEmptyLayout.setEmptyMessage(msg);
            mEmptyLayout.setRetryListener(listener);
        }
        // Pull-to-refresh is disabled even when there is no empty layout, so retry happens only
        // through the listener.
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
        return bindToLifecycle();
    }

    @Override
    public void stopRefreshing() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Called with false for the automatic first load and with true from the pull-to-refresh
     * listener.
     */
    protected abstract void refresh(boolean pullToRefresh);

    protected AppComponent getAppComponent() {
        return BaseApplication.getAppComponent();
    }

    /**
     * 获取layout的资源id
     */
    protected abstract int getLayoutId();

    /**
     * 配置视图
     */
    protected abstract void initViews();

    private void setupRefresh() {
        if (mSwipeRefresh != null) {
            SwipeRefreshUtils.setupRefreshLayout(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh(true);
                }
            });
        }
    }

    public abstract void initRecyclerView();

    private FragmentManager savedFragmentManager;
    private EventBus eventBus;

    /*
    1 获取savedFragmentManager
     */
    public FragmentManager getSavedFragmentManager() {
        return savedFragmentManager;
    }

    public abstract void initData();

    protected void setupToolbar(Toolbar toolbar, boolean isBack, String title) {
        // The title goes to the fragment's own title view when there is one, and is also passed to
        // the host. The host must be a BaseActivity or the cast fails.
        if (tvTitle != null) tvTitle.setText(title);
        ((BaseActivity) getActivity()).setupToolbar(toolbar, isBack, title);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoadingDialog();
        // unbinder is set in onCreateView, so this assumes a view was created. The dialog is
        // dismissed before the bindings are cleared.
        unbinder.unbind();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void finish() {
        // Skips the call when the fragment is detached, when the activity is already destroyed
        // (checked only on API 17 and later, where isDestroyed exists), or when it is already
        // finishing.
        if (getActivity() == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity().isDestroyed())
            return;
        if (getActivity().isFinishing())
            return;
        getActivity().finish();
    }

    /**
     * get requestManager
     *
     * @return requestManager
     */
    public RequestManager getRequestManager() {
        return Glide.with(this);
    }

    /*
    是否已经绑定小组
     */
    public boolean hasTeamBound(boolean isShow) {
        // Only the first team counts. Teams [{teamId "-1"}] gives false and [{teamId "8"}] gives
        // true, and a null family doc or an empty team list also gives false.
        if (user.getFamilyDoc() != null && !EmptyChecker.isCollectionEmpty(user.getFamilyDoc().getTeams())) {
            final UserEntity.FamilyDocBean.TeamsBean bean = user.getFamilyDoc().getTeams().get(0);
            if (!"-1".equals(bean.getTeamId())) {
                return true;
            }
        }
        // When the result is false, isShow decides whether the add_team_tip toast appears; hasTeam
        // always passes true.
        if (isShow)
            showToast(getString(R.string.add_team_tip));
        return false;
    }

    /*
    1 是否已经绑定小组
     */
    public boolean hasTeam() {
        return hasTeamBound(true);
    }

}
