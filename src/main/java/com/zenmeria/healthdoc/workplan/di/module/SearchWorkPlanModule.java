/*
 * Supplies the search screen's presenter and adapter, both built around the activity passed in at
 * construction.
 */
package com.zenmeria.healthdoc.workplan.di.module;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;
import com.zenmeria.healthdoc.workplan.ui.activity.SearchWorkPlanActivity;
import com.zenmeria.healthdoc.workplan.ui.adapter.WorkPlanAdapter;

import dagger.Provides;

/**
 * 描述 ：搜索
 */
public class SearchWorkPlanModule {
  private final SearchWorkPlanActivity activity;

  public SearchWorkPlanModule(SearchWorkPlanActivity activity) {
    this.activity = activity;
  }

  @Provides
  public WorkPlanContract.WorkPlanListPresenter provideSearchPresenter(UserEntity user) {
    // The activity serves as the presenter's view, so it must implement WorkPlanListView. A new
    // presenter is made on every call.
    return new com.zenmeria.healthdoc.workplan.mvp.presenter.WorkPlanListPresenter(activity, user);
  }

  @Provides public WorkPlanAdapter provideSearchAdapter() {
    // Here the same activity serves as the adapter's context.
    return new WorkPlanAdapter(activity);
  }

}
