/*
 * Supplies a RescheduledActivity with its list presenter and its RescheduledInfo adapter through
 * the Dagger MembersInjector contract. Both providers are held from construction. Each
 * injectMembers call hands them to the base activity injector helpers, the presenter first and the
 * adapter second.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivityMembersInjector;
import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;
import com.zenmeria.healthdoc.workbench.contract.PagedListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RescheduledActivityMembersInjector implements MembersInjector<RescheduledActivity> {
  private final Provider<PagedListContract.PagedListPresenter> presenterProvider;
  private final Provider<com.dl7.recycler.adapter.BaseQuickAdapter<RescheduledInfo>> adapterProvider;

  public RescheduledActivityMembersInjector(
      Provider<PagedListContract.PagedListPresenter> presenterProvider,
      Provider<com.dl7.recycler.adapter.BaseQuickAdapter<RescheduledInfo>> adapterProvider) {
    // These asserts run only when assertions are enabled; otherwise no null check of the providers
    // is made here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RescheduledActivity> create(
      Provider<PagedListContract.PagedListPresenter> presenterProvider,
      Provider<com.dl7.recycler.adapter.BaseQuickAdapter<RescheduledInfo>> adapterProvider) {
    return new RescheduledActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RescheduledActivity instance) {
    // A null target fails fast with a NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    BaseLoadMoreActivityMembersInjector.injectActivityAdapter(instance, adapterProvider);
  }
}
