/*
 * Dagger injector for SignAuditFragment that holds three providers. On each injection it fills the
 * presenter and adapter through the base-class injectors, then sets rxBus itself. injectMembers
 * and injectFragment do the same work, and create is the factory that builds the injector from the
 * providers.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import com.zenmeria.base.bus.EventBus;
import com.zenmeria.base.ui.fragment.BaseFragmentMembersInjector;
import com.zenmeria.base.ui.fragment.BaseLoadMoreFragmentMembersInjector;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;
import com.zenmeria.healthdoc.workbench.contract.SignAuditListContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignAuditFragmentMembersInjector implements MembersInjector<SignAuditFragment> {
  private final Provider<SignAuditListContract.SignAuditListPresenter> presenterProvider;
  private final Provider<com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo>> adapterProvider;
  private final Provider<EventBus> eventBusProvider;

  @Override
  public void injectMembers(SignAuditFragment instance) {
    injectFragment(instance);
  }

  public SignAuditFragmentMembersInjector(
      Provider<SignAuditListContract.SignAuditListPresenter> presenterProvider,
      Provider<com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo>> adapterProvider,
      Provider<EventBus> eventBusProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SignAuditFragment> create(
      Provider<SignAuditListContract.SignAuditListPresenter> presenterProvider,
      Provider<com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo>> adapterProvider,
      Provider<EventBus> eventBusProvider) {
    return new SignAuditFragmentMembersInjector(presenterProvider, adapterProvider, eventBusProvider);
  }

  public void injectFragment(SignAuditFragment instance) {
    // Rejects a null fragment before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, presenter then adapter, and only then this class's
    // own field.
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
    BaseLoadMoreFragmentMembersInjector.injectFragmentAdapter(instance, adapterProvider);
    // get() is called once per injection; whether each call yields a new bus depends on how that
    // binding is scoped.
    instance.rxBus = eventBusProvider.get();
  }
}
