/*
 * Fills a WorkPlanActivity with its list presenter and WorkPlanAdapter from two stored providers.
 * Callers may use create or the constructor. injectMembers and injectActivity behave identically,
 * because the first just calls the second.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;
import com.zenmeria.healthdoc.workplan.ui.adapter.WorkPlanAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a WorkPlanActivity's injected members: the presenter through the base injector, then the
 * adapter field.
 */
public final class WorkPlanActivity_MembersInjector implements MembersInjector<WorkPlanActivity> {
  private final Provider<WorkPlanContract.WorkPlanListPresenter> presenterProvider;

  private final Provider<WorkPlanAdapter> adapterProvider;

  @Override
  public void injectMembers(WorkPlanActivity instance) {
    injectActivity(instance);
  }

  public WorkPlanActivity_MembersInjector(
      Provider<WorkPlanContract.WorkPlanListPresenter> presenterProvider,
      Provider<WorkPlanAdapter> adapterProvider) {
    // The null checks on the providers hold only when the JVM has assertions switched on.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WorkPlanActivity> create(
      Provider<WorkPlanContract.WorkPlanListPresenter> presenterProvider,
      Provider<WorkPlanAdapter> adapterProvider) {
    return new WorkPlanActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  public void injectActivity(WorkPlanActivity instance) {
    // Fails before the presenter step, so a null target never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    // Set after the presenter. A fresh get() is made on each call, and the provider's binding
    // decides whether the adapter is shared.
    instance.adapter = adapterProvider.get();
  }
}
