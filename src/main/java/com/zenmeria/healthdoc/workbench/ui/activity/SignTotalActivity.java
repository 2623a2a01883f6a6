/*
 * Lists signing statistics as SignChartEntiy rows under a fixed header, paging through the
 * presenter. Injection in initViews supplies the adapter and presenter that initListeners wires
 * up. loadData starts a refresh whose first page arrives in setData. Later pages arrive in
 * appendData until loadMoreEnd or loadMoreError.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.SignChartEntiy;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;
import com.zenmeria.healthdoc.workbench.component.SignTotalComponent;
import com.zenmeria.healthdoc.workbench.di.SignTotalModule;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignChartAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 签约数据划分
 */
public class SignTotalActivity extends BaseActivity<SignChartContract.Presenter> implements
        SignChartContract.SignChartView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Injected by SignTotalComponent in initViews, before initListeners uses it.
     */
    @Inject
    SignChartAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signtotal;
    }

    @Override
    protected void initViews() {
        SignTotalComponent.builder()
                .setAppComponent(getAppComponent())
                .setSignTotalModule(new SignTotalModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initListeners() {
        setupToolbar(toolbar, true, R.string.workbench_signdetial);

        // Reaching the end of the list asks the presenter for the next page.
        com.dl7.recycler.helper.RecyclerViewHelper.initRecyclerViewV(this, recyclerview, false, adapter, new com.dl7.recycler.listener.OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }

        });

        // Inflated with no parent, then added as the adapter's header so it scrolls above the rows
        // of every page.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_head_signtotal, null);
        adapter.addHeaderView(headView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData(boolean needProgress) {
        // needProgress is passed straight to the presenter's refresh.
        presenter.refresh(needProgress);
    }

    @Override
    public void setData(List<SignChartEntiy> list) {
        adapter.updateItems(list);
    }

    @Override
    public void appendData(List<SignChartEntiy> list) {
        // Marks the load-more request finished, then adds the new page after the existing rows.
        adapter.loadComplete();
        adapter.addItems(list);
    }

    @Override
    public void loadMoreEnd() {
        adapter.noMoreData();
    }

    @Override
    public void loadMoreError() {
        adapter.loadAbnormal();
    }
}
