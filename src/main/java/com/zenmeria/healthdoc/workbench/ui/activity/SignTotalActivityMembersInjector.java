package com.zenmeria.healthdoc.workbench.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignChartAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a SignTotalActivity's presenter through the base injector and its adapter field.
 */
public final class SignTotalActivityMembersInjector implements MembersInjector {
  private final Provider<SignChartContract.Presenter> serviceProvider;

  /**
   * Despite its name, this provider supplies the chart adapter.
   */
  private final Provider<SignChartAdapter> presenterProvider;

  @Override
  public void injectMembers(Object o) {
    injectActivity((SignTotalActivity) o);
  }

  public SignTotalActivityMembersInjector(
      Provider<SignChartContract.Presenter> serviceProvider,
      Provider<SignChartAdapter> presenterProvider) {
    // These assertions only check anything when assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignTotalActivity> create(
      Provider<SignChartContract.Presenter> serviceProvider,
      Provider<SignChartAdapter> presenterProvider) {
    return new SignTotalActivityMembersInjector(serviceProvider, presenterProvider);
  }

  public void injectActivity(SignTotalActivity instance) {
    // A null instance is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, serviceProvider);
    instance.adapter = presenterProvider.get();
  }
}
