/*
 * Sets the presenter of a PersonalCenterFragment from a provider, handing the work to
 * BaseFragmentMembersInjector.
 */
package com.zenmeria.healthdoc.personalcenter.ui.fragment;

import com.zenmeria.base.ui.fragment.BaseFragmentMembersInjector;
import com.zenmeria.healthdoc.personalcenter.contract.PersonalCenterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalCenterFragment_MembersInjector
    implements MembersInjector<PersonalCenterFragment> {
  private final Provider<PersonalCenterContract.Presenter> presenterProvider;

  public PersonalCenterFragment_MembersInjector(
      Provider<PersonalCenterContract.Presenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as it
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalCenterFragment> create(
      Provider<PersonalCenterContract.Presenter> presenterProvider) {
    return new PersonalCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalCenterFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
  }
}
