/*
 * Sets a MoreWorkplanActivity's presenter and adapter from two providers held for the injector's
 * lifetime. create wraps the constructor. injectMembers forwards to injectActivity, so both entry
 * points do the same work in the same order.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;
import com.zenmeria.healthdoc.workplan.ui.adapter.WorkPlanAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a MoreWorkplanActivity's injected members: the presenter through the base injector, then the
 * adapter field.
 */
public final class MoreWorkplanActivity_MembersInjector implements MembersInjector<MoreWorkplanActivity> {
  private final Provider<WorkPlanContract.WorkPlanListPresenter> presenterProvider;

  private final Provider<WorkPlanAdapter> adapterProvider;

  @Override
  public void injectMembers(MoreWorkplanActivity instance) {
    injectActivity(instance);
  }

  public MoreWorkplanActivity_MembersInjector(
      Provider<WorkPlanContract.WorkPlanListPresenter> presenterProvider,
      Provider<WorkPlanAdapter> adapterProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MoreWorkplanActivity> create(
      Provider<WorkPlanContract.WorkPlanListPresenter> presenterProvider,
      Provider<WorkPlanAdapter> adapterProvider) {
    return new MoreWorkplanActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  public void injectActivity(MoreWorkplanActivity instance) {
    // A null target fails here, before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    // Calls get() once per injection. Whether each screen gets a new adapter or a shared one
    // depends on how the provider is bound.
    instance.adapter = adapterProvider.get();
  }
}
