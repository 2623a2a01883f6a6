/*
 * Shows one member's work plans as a paged list. The member id comes from the launching intent
 * under "data_key", and loadData passes it as the second queryPlans argument before calling
 * refresh. The presenter hands pages back in two ways: setData replaces the adapter's items
 * through addItems, and appendData appends them through setItems. Scrolling to the end calls
 * presenter.loadMore, and loadMoreEnd or loadMoreError set the adapter's footer state. The adapter
 * is field-injected in initViews, so it is null before that call.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.WorkPlanEntity;
import com.zenmeria.healthdoc.workbench.bean.CrowdEntity;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;
import com.zenmeria.healthdoc.workplan.di.component.DaggerWorkPlanComponent;
import com.zenmeria.healthdoc.workplan.di.module.WorkPlanModule;
import com.zenmeria.healthdoc.workplan.ui.adapter.WorkPlanAdapter;

import java.util.List;

import javax.inject.Inject;

public class MoreWorkplanActivity extends BaseActivity<WorkPlanContract.WorkPlanListPresenter> implements WorkPlanContract.WorkPlanListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @Inject
    WorkPlanAdapter adapter;
    private String memberId;

    @Override
    public void setData(List<WorkPlanEntity> data) {
        addItems(data);
    }

    @Override
    public void appendData(List<WorkPlanEntity> data) {
        setItems(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workbplan_more;
    }

    @Override
    protected void initViews() {
        DaggerWorkPlanComponent.builder()
                .appComponent(getAppComponent())
                .workPlanModule(new WorkPlanModule(this))
                .build().injectMoreWorkPlan(this);
    }

    @Override
    protected void initListeners() {
        // The extra must be read before loadData runs, because loadData sends memberId as the
        // second query argument.
        memberId = getIntent().getStringExtra("data_key");

        setupToolbar(toolbar, true,R.string.workplan_service);

        com.dl7.recycler.helper.RecyclerViewHelper.initRecyclerViewV(this, recyclerview, false, adapter, new com.dl7.recycler.listener.OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData(boolean showLoading) {
        // Only the second argument is filled; the other five query arguments are empty strings.
        presenter.queryPlans("", memberId, "", "", "", "");
        presenter.refresh(showLoading);
    }

    /**
     * Replaces the adapter contents with list through updateItems, then ends any pending
     * load-more; setData sends fresh results here.
     */
    public void addItems(List<WorkPlanEntity> list) {
        adapter.updateItems(list);
        adapter.loadComplete();
    }

    /**
     * Appends list through adapter.addItems; appendData sends later pages here.
     */
    public void setItems(List<WorkPlanEntity> list) {
        adapter.addItems(list);
        adapter.loadComplete();
    }

    @Override
    public void loadMoreEnd() {
        adapter.noMoreData();
    }

    @Override
    public void loadMoreError() {
        adapter.loadAbnormal();
    }

    /**
     * Crowd lists are not shown on this screen, so they are dropped.
     */
    @Override
    public void showCrowds(List<CrowdEntity> crowdEntities) {

    }
}
