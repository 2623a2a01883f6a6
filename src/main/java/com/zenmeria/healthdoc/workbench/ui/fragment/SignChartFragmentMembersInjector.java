/*
 * Dagger injector for SignChartFragment that only fills the presenter, handing the work to the
 * base fragment's injector. create builds it from the presenter provider.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import com.zenmeria.base.ui.fragment.BaseFragmentMembersInjector;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignChartFragmentMembersInjector implements MembersInjector<SignChartFragment> {
  private final Provider<SignChartContract.Presenter> presenterProvider;

  @Override
  public void injectMembers(SignChartFragment instance) {
    // This is the same path as calling injectFragment directly.
    injectFragment(instance);
  }

  public SignChartFragmentMembersInjector(
      Provider<SignChartContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignChartFragment> create(
      Provider<SignChartContract.Presenter> presenterProvider) {
    return new SignChartFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(SignChartFragment instance) {
    // A null fragment fails here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
  }
}
