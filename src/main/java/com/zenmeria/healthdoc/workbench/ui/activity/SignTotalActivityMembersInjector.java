/*
 * Fills a SignTotalActivity's members from a sign-chart presenter provider and a sign-chart
 * adapter provider. The presenter goes through the shared base-activity helper and the adapter is
 * assigned directly. create() and the constructor only store the providers; values are drawn from
 * them on each injectActivity call.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignChartAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignTotalActivityMembersInjector implements MembersInjector<SignTotalActivity> {
  private final Provider<SignChartContract.Presenter> presenterProvider;

  private final Provider<SignChartAdapter> adapterProvider;

  @Override
  public void injectMembers(SignTotalActivity instance) {
    injectActivity(instance);
  }

  public SignTotalActivityMembersInjector(
      Provider<SignChartContract.Presenter> presenterProvider,
      Provider<SignChartAdapter> adapterProvider) {
    // Asserts guard against null providers only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SignTotalActivity> create(
      Provider<SignChartContract.Presenter> presenterProvider,
      Provider<SignChartAdapter> adapterProvider) {
    return new SignTotalActivityMembersInjector(presenterProvider, adapterProvider);
  }

  public void injectActivity(SignTotalActivity instance) {
    if (instance == null) {
      // A null activity is rejected before either provider is touched, so no presenter or adapter
      // is requested for it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    // The adapter is assigned after the presenter. Whether one adapter instance is shared between
    // activities depends on the provider's scope.
    instance.adapter = adapterProvider.get();
  }
}
