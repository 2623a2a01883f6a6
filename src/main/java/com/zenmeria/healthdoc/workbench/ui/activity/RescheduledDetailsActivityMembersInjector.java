/*
 * Supplies a RescheduledDetailsActivity with its reschedule presenter through the Dagger
 * MembersInjector contract. It holds one provider and passes it to the base activity injector on
 * each injectMembers call.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.workbench.contract.RescheduleContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RescheduledDetailsActivityMembersInjector implements MembersInjector<RescheduledDetailsActivity> {
  private final Provider<RescheduleContract.Presenter> presenterProvider;

  public RescheduledDetailsActivityMembersInjector(
      Provider<RescheduleContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<RescheduledDetailsActivity> create(
      Provider<RescheduleContract.Presenter> presenterProvider) {
    return new RescheduledDetailsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RescheduledDetailsActivity instance) {
    // Rejects a null target before the presenter provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
