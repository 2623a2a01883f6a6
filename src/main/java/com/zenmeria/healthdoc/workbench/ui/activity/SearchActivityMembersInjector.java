/*
 * Fills a SearchActivity's injected members from two providers: a search presenter, set through
 * the shared base-activity helper, and a sign-audit search adapter, assigned directly.
 * injectMembers simply delegates to injectActivity, which does the work.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.workbench.contract.SearchContract;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditSearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchContract.SearchPresenter> presenterProvider;

  private final Provider<SignAuditSearchAdapter> adapterProvider;

  @Override
  public void injectMembers(SearchActivity instance) {
    injectActivity(instance);
  }

  /**
   * The asserts only run when assertions are enabled. Otherwise a null provider is accepted here
   * and fails later, at the first injection.
   */
  public SearchActivityMembersInjector(Provider<SearchContract.SearchPresenter> presenterProvider,
                                       Provider<SignAuditSearchAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchContract.SearchPresenter> presenterProvider,
      Provider<SignAuditSearchAdapter> adapterProvider) {
    return new SearchActivityMembersInjector(presenterProvider, adapterProvider);
  }

  public void injectActivity(SearchActivity instance) {
    // An explicit check gives a clear message, where a null instance would otherwise fail deeper
    // inside the base helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    // get() is called on every injection, so whether each activity gets its own adapter depends on
    // the provider's scope, not on this class.
    instance.adapter = adapterProvider.get();
  }
}
