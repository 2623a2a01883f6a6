/*
 * Gives WorkPlanDetailActivity its presenter from one provider and nothing else. Unlike the list
 * injectors, the work is done directly in injectMembers, with no separate injectActivity.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the presenter into WorkPlanDetailActivity.
 */
public final class WorkPlanDetailActivityMembersInjector implements MembersInjector<WorkPlanDetailActivity> {
  private final Provider<WorkPlanDetailContract.WorkPlanDetailPresenter> presenterProvider;

  public WorkPlanDetailActivityMembersInjector(
      Provider<WorkPlanDetailContract.WorkPlanDetailPresenter> presenterProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider is stored unchanged.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkPlanDetailActivity> create(
      Provider<WorkPlanDetailContract.WorkPlanDetailPresenter> presenterProvider) {
    return new WorkPlanDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkPlanDetailActivity instance) {
    // A null target is rejected before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter injection is delegated to the shared base helper, which receives the provider
    // itself rather than an instance.
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
