/*
 * Supplies the work plan list's presenter, tied to the view given at construction, and an adapter
 * built on an injected Context rather than on that view.
 */
package com.zenmeria.healthdoc.workplan.di.module;

import android.content.Context;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;
import com.zenmeria.healthdoc.workplan.ui.adapter.WorkPlanAdapter;

import dagger.Provides;

public class WorkPlanModule {
  private final WorkPlanContract.WorkPlanListView view;

  public WorkPlanModule(WorkPlanContract.WorkPlanListView view) {
    this.view = view;
  }

  @Provides
  public WorkPlanContract.WorkPlanListPresenter providePresenter(UserEntity user) {
    // Each call makes a new presenter; reuse comes from the component's DoubleCheck wrapper.
    return new com.zenmeria.healthdoc.workplan.mvp.presenter.WorkPlanListPresenter(view, user);
  }

  @Provides
  public WorkPlanAdapter provideAdapter(Context context) {
    return new WorkPlanAdapter(context);
  }
}
