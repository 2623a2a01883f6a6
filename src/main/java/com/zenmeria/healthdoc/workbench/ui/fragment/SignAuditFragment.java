/*
 * Lists sign audit records for one status and keeps the list in step with SignAuditEvent posts on
 * the event bus. The status comes from the fragment arguments, defaults to "0", and goes to the
 * injection module along with this view, so the presenter works for that status. Clicking an item
 * opens a detail screen for it.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zenmeria.base.bus.EventBus;
import com.zenmeria.base.ui.fragment.BaseLoadMoreFragment;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.event.sign.SignAuditEvent;
import com.zenmeria.healthdoc.workbench.contract.SignAuditListContract;
import com.zenmeria.healthdoc.workbench.component.SignAuditComponent;
import com.zenmeria.healthdoc.workbench.di.SignAuditModule;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;
import com.zenmeria.healthdoc.workbench.ui.activity.SignAuditDetailActivity;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 签约审核
 */
public class SignAuditFragment extends BaseLoadMoreFragment<SignAuditListContract.SignAuditListPresenter, SignAuditInfo> implements SignAuditListContract.SignAuditListView {

    @Inject
    EventBus rxBus;

    public static SignAuditFragment newInstance(String status) {
        SignAuditFragment fragment = new SignAuditFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        // Missing arguments or a missing status key both give "0".
        final String status = arguments != null ? arguments.getString("status", "0") : "0";
        SignAuditComponent.builder().setAppComponent(getAppComponent()).setSignAuditModule(new SignAuditModule(this, status)).build().injectMembers(this);
        // The subscription is tied to the fragment lifecycle, and isLoaded makes it ignore events
        // that arrive before the first load.
        rxBus.toObservable(SignAuditEvent.class)
                .compose(bindLifecycle())
                .subscribe(new Action1<SignAuditEvent>() {
                    @Override
                    public void call(SignAuditEvent event) {
                        if (isLoaded) {
                            if ("0".equals(status)) {
                                // For status "0", a SignAuditInfo carrying only the event's id is
                                // built and passed to removeItem to drop that row locally without
                                // reloading.
                                SignAuditInfo signAuditInfo = new SignAuditInfo();
                                signAuditInfo.id = event.id;
                                adapter.removeItem(signAuditInfo);
                                // When that removal empties the list, the empty layout is shown,
                                // and its retry reloads through presenter.refresh(false).
                                if (adapter.getData().size() < 1) {
                                    showEmpty(new EmptyLayout.RetryListener() {
                                        @Override
                                        public void onRetry() {
                                            presenter.refresh(false);
                                        }
                                    });
                                }
                            } else {
                                // Other statuses reload instead, and only while the first visible
                                // position lies inside the data; with 10 items and position 10
                                // first visible, no refresh runs.
                                if (((LinearLayoutManager) recyclerview.getLayoutManager()).findFirstVisibleItemPosition() < adapter.getData().size())
                                    presenter.refresh(true);
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnItemClickListener(new com.dl7.recycler.listener.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked item is passed whole to the detail activity.
                SignAuditInfo info = adapter.getItem(position);
                LogUtils.d("info.status---" + info.status);
                SignAuditDetailActivity.start(getContext(), info);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.workbench_sign_audit_fragment;
    }
}
