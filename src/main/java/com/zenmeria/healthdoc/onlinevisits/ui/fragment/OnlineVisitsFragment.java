/*
 * Shows the doctor's consultations in a load-more list. The search field opens
 * SearchVisitsActivity, and tapping an item opens VisitsDetailActivity for it. Injection in
 * initViews supplies the presenter and adapter that the base class and initData work with.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.fragment;

import android.view.View;

import com.zenmeria.base.ui.fragment.BaseLoadMoreFragment;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.onlinevisits.contract.OnlineVisitsContract;
import com.zenmeria.healthdoc.onlinevisits.di.OnlineVisitsComponent;
import com.zenmeria.healthdoc.onlinevisits.di.OnlineVisitsModule;
import com.zenmeria.healthdoc.onlinevisits.ui.activity.SearchVisitsActivity;
import com.zenmeria.healthdoc.onlinevisits.ui.activity.VisitsDetailActivity;

/**
 * 在线问诊
 */
public class OnlineVisitsFragment extends BaseLoadMoreFragment<OnlineVisitsContract.OnlineVisitsPresenter, VisitsEntity> {

    @Override
    protected void initViews() {
        // Fills the presenter and adapter fields through OnlineVisitsModule, which receives this
        // fragment. initData reads adapter, so it depends on this injection having run.
        OnlineVisitsComponent.builder().appComponent(getAppComponent()).module(new OnlineVisitsModule(this)).build().inject(this);
        rootView.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchVisitsActivity.start(getContext());
            }
        });
    }

    @Override
    public void initData() {
        // The base initData runs before the click listener is attached to the injected adapter.
        super.initData();
        adapter.setOnItemClickListener(new com.dl7.recycler.listener.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped item is taken from the adapter by its position and handed to the
                // detail screen.
                VisitsDetailActivity.start(getContext(), adapter.getItem(position));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_visits;
    }
}
