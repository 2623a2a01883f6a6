/*
 * Lists work plans with three dropdown filters (status, crowd, date range) and a count of the rows
 * shown. Each filter handler stores its choice in a field, then re-sends all current filters to
 * queryPlans and calls refresh(true), so the filters combine. loadData reuses the same fields.
 * Pages come back through setData, which replaces the list, and appendData, which appends to it,
 * and tvNum follows the adapter's size. Crowd choices arrive through showCrowds, which rebuilds
 * the crowd dropdown; tapping the search bar opens SearchWorkPlanActivity.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.ActivityStarter;
import com.zenmeria.base.utils.DateUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.WorkPlanEntity;
import com.zenmeria.healthdoc.widget.ExpandTabView;
import com.zenmeria.healthdoc.widget.SwitchView;
import com.zenmeria.healthdoc.workbench.bean.CrowdEntity;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;
import com.zenmeria.healthdoc.workplan.di.component.DaggerWorkPlanComponent;
import com.zenmeria.healthdoc.workplan.di.module.WorkPlanModule;
import com.zenmeria.healthdoc.workplan.ui.adapter.WorkPlanAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkPlanActivity extends BaseActivity<WorkPlanContract.WorkPlanListPresenter> implements WorkPlanContract.WorkPlanListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @Inject
    WorkPlanAdapter adapter;
    @BindView(R.id.expandtab_status)
    ExpandTabView expandtab;
    @BindView(R.id.search)
    TextView search;
    private SwitchView statusSwitch;
    private SwitchView crowdSwitch;
    private SwitchView dateSwitch;

    /**
     * Query arguments kept between calls; an empty string means no filter for that field.
     */
    private String statusFilter = "";
    private String crowdFilter = "";
    private String extraFilter = "";
    /**
     * These stay null until a date item is picked, so queries before that pass null for both
     * dates; picking "所有" sets them to empty strings.
     */
    private String startDate,endDate;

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
        return R.layout.activity_workplan;
    }

    @Override
    protected void initViews() {
        // Fills the @Inject adapter, which initListeners uses right after for the RecyclerView.
        DaggerWorkPlanComponent.builder()
                .appComponent(getAppComponent())
                .workPlanModule(new WorkPlanModule(this))
                .build().injectWorkPlan(this);
    }

    @Override
    protected void initListeners() {
        setupToolbar(toolbar, true,"");

        com.dl7.recycler.helper.RecyclerViewHelper.initRecyclerViewV(this, recyclerview, false, adapter, new com.dl7.recycler.listener.OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        presenter.reload();

        statusSwitch = new SwitchView(this);
        crowdSwitch = new SwitchView(this);
        dateSwitch = new SwitchView(this);
        // Titles and panels are matched by index: 0 is status, 1 is crowd and 2 is date, the same
        // indices the item handlers pass to setTitle.
        expandtab.setTabs(new ArrayList<String>() {{
                add("全部状态");
                add("所有人群");
                add("所有");
            }},
                new ArrayList<View>() {{
                    add(statusSwitch);
                    add(crowdSwitch);
                    add(dateSwitch);
                }});

        // Each code is sent as text for the status filter, except code 1, which means all and
        // sends no filter.
        statusSwitch.setData(new ArrayList<SwitchView.Item>() {{
            add(new SwitchView.Item("全部状态", 1));
            add(new SwitchView.Item("计划中", 3));
            add(new SwitchView.Item("已完成", 4));
            add(new SwitchView.Item("已关闭", 5));
        }});
        // Placeholder until showCrowds supplies the real crowds; its empty value means no crowd
        // filter.
        crowdSwitch.setData(new ArrayList<SwitchView.Item>() {{
            add(new SwitchView.Item("所有人群", ""));
        }});
        // Picking "近3个月" passes code 3, so the handler takes endDate from DateUtils.addMonths(3).
        dateSwitch.setData(new ArrayList<SwitchView.Item>() {{
            add(new SwitchView.Item("所有", -1));
            add(new SwitchView.Item("今天", 0));
            add(new SwitchView.Item("近1个月", 1));
            add(new SwitchView.Item("近3个月", 3));
            add(new SwitchView.Item("近6个月", 6));
        }});
    }

    @Override
    protected void initData() {
        // The tab-button callback is empty; choices are handled by the panel item listeners below.
        expandtab.setOnButtonClickListener(new ExpandTabView.OnButtonClickListener() {
            @Override
            public void onButtonClick(int position) {
            }
        });
        statusSwitch.setItemClickListener(new SwitchView.OnItemClickListener() {
            @Override
            public void onItemClick(SwitchView.Item item) {
                expandtab.setTitle(item.name, 0);
                expandtab.closeTab();
                // code 1 stands for all statuses, sent as no filter
                statusFilter = item.code == 1 ? "" : item.code + "";
                // Picking "已完成" stores "4"; the stored crowd and date choices are sent with it, so
                // earlier filters stay applied.
                presenter.queryPlans("","", statusFilter, crowdFilter, startDate, endDate);
                presenter.refresh(true);
            }
        });
        crowdSwitch.setItemClickListener(new SwitchView.OnItemClickListener() {
            @Override
            public void onItemClick(SwitchView.Item item) {
                expandtab.setTitle(item.name, 1);
                expandtab.closeTab();
                // Crowd items carry a string value instead of a code; the first item's empty value
                // clears the filter.
                crowdFilter = item.value;
                presenter.queryPlans("","", statusFilter, crowdFilter, startDate, endDate);
                presenter.refresh(true);
            }
        });
        dateSwitch.setItemClickListener(new SwitchView.OnItemClickListener() {
            @Override
            public void onItemClick(SwitchView.Item item) {
                expandtab.setTitle(item.name, 2);
                expandtab.closeTab();
                // code 0: today, -1: no date range, otherwise a range of that many months
                if (item.code == 0) {
                    startDate = DateUtils.formatDate(DateUtils.addMonths(0), "yyyy-MM-dd");
                    endDate = DateUtils.formatDate(DateUtils.addDays(1), "yyyy-MM-dd");
                }else if(item.code == -1){
                    endDate = "";
                    startDate = "";
                }else {
                    // Month ranges share the start of the today case and take the end from
                    // addMonths(item.code); code 6, for example, uses addMonths(6).
                    startDate = DateUtils.formatDate(DateUtils.addMonths(0), "yyyy-MM-dd");
                    endDate = DateUtils.formatDate(DateUtils.addMonths(item.code), "yyyy-MM-dd");
                }
                presenter.queryPlans("","", statusFilter, crowdFilter, startDate, endDate);
                presenter.refresh(true);
            }
        });

        adapter.setOnItemClickListener(new com.dl7.recycler.listener.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Request code 10000 lets onActivityResult refresh the list when the detail screen
                // returns RESULT_OK.
                ActivityStarter.startActivityForResultWithExtra(WorkPlanActivity.this, WorkPlanDetailActivity.class, "data_key", adapter.getData().get(position).id, 10000);
            }
        });
    }

    @Override
    protected void loadData(boolean showLoading) {
        // Without the loading indicator, the current filters are re-sent first; with it, refresh
        // is called without a new queryPlans call.
        if (!showLoading)
            presenter.queryPlans("","", statusFilter, crowdFilter, startDate, endDate);
        presenter.refresh(showLoading);
    }

    /**
     * Only the search view is handled; clicks on the three tab ids reach this method but fall
     * through the switch.
     */
    @OnClick({R.id.search,R.id.expandtab_status,R.id.expandtab_crowd,R.id.expandtab_extra})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                ActivityStarter.startActivity(WorkPlanActivity.this, SearchWorkPlanActivity.class);
                break;
        }
    }

    /**
     * Replaces the rows with list and counts only list, since it is now the whole content.
     */
    public void addItems(List<WorkPlanEntity> list) {
        adapter.updateItems(list);
        adapter.loadComplete();
        showCount(list);
    }

    /**
     * Appends, then counts all of the adapter's data, so a second page of 10 after 10 shows 共20个.
     */
    public void setItems(List<WorkPlanEntity> list) {
        adapter.addItems(list);
        adapter.loadComplete();
        showCount(adapter.getData());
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
     * Hides the count while the base class shows the empty state.
     */
    @Override
    public void showEmpty(EmptyLayout.RetryListener tryListener) {
        super.showEmpty(tryListener);
        tvNum.setVisibility(View.GONE);
    }

    @Override
    public void showNetError(String tips, EmptyLayout.RetryListener tryListener) {
        super.showNetError(tips, tryListener);
        tvNum.setVisibility(View.GONE);
    }

    private void showCount(List<WorkPlanEntity> list) {
        tvNum.setVisibility(View.VISIBLE);
        tvNum.setText(String.format("共%s个", list.size()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Matches the request code used when opening the detail screen; refresh(true) runs
            // without re-sending the filters.
            if (requestCode == 10000) {
                presenter.refresh(true);
            }
        }
    }

    @Override
    public void showCrowds(List<CrowdEntity> crowdEntities) {
        // Rebuilds the crowd panel with the all-crowds item first, then one item per entity, named
        // by dicDsc and carrying dicName as the filter value; an empty list leaves only the first
        // item.
        crowdSwitch.setData(new ArrayList<SwitchView.Item>() {{
            add(new SwitchView.Item("所有人群", ""));
            for (CrowdEntity entity : crowdEntities) {
                add(new SwitchView.Item(entity.dicDsc, entity.dicName));
            }
        }});
    }

}
