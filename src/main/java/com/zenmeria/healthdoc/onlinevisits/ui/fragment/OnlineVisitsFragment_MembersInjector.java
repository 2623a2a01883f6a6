/*
 * Copies a presenter and a list adapter from their providers into an OnlineVisitsFragment. The
 * work goes to the base fragment injectors, so the fields that get filled are those that
 * BaseFragment and BaseLoadMoreFragment hold. This class itself only keeps the two providers.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.fragment;

import com.zenmeria.base.ui.fragment.BaseFragmentMembersInjector;
import com.zenmeria.base.ui.fragment.BaseLoadMoreFragmentMembersInjector;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.onlinevisits.contract.OnlineVisitsContract;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter and list adapter into an OnlineVisitsFragment.
 */
public final class OnlineVisitsFragment_MembersInjector implements MembersInjector<OnlineVisitsFragment> {
  private final Provider<OnlineVisitsContract.OnlineVisitsPresenter> presenterProvider;
  private final Provider<com.dl7.recycler.adapter.BaseQuickAdapter<VisitsEntity>> adapterProvider;

  public OnlineVisitsFragment_MembersInjector(
      Provider<OnlineVisitsContract.OnlineVisitsPresenter> presenterProvider,
      Provider<com.dl7.recycler.adapter.BaseQuickAdapter<VisitsEntity>> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the instance typed as a
   * plain MembersInjector.
   */
  public static MembersInjector<OnlineVisitsFragment> create(
      Provider<OnlineVisitsContract.OnlineVisitsPresenter> presenterProvider,
      Provider<com.dl7.recycler.adapter.BaseQuickAdapter<VisitsEntity>> adapterProvider) {
    return new OnlineVisitsFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(OnlineVisitsFragment instance) {
    // A null fragment is rejected at once with a NullPointerException rather than reaching either
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter.
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
    BaseLoadMoreFragmentMembersInjector.injectFragmentAdapter(instance, adapterProvider);
  }
}
