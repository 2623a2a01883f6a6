package com.zenmeria.healthdoc.workbench.ui.activity;

import com.zenmeria.base.bus.EventBus;
import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.workbench.contract.SignAuditDetailContract;
import com.zenmeria.healthdoc.workbench.ui.adapter.ObjectionAdapter;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditDetailMemberAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a SignAuditDetailActivity's members: the presenter through the base injector, then two
 * adapters and the event bus.
 */
public final class SignAuditDetailActivityMembersInjector implements MembersInjector {
  private final Provider<SignAuditDetailContract.Presenter> serviceProvider;

  /**
   * Despite the name, this provider supplies the member adapter.
   */
  private final Provider<SignAuditDetailMemberAdapter> presenterProvider;

  private final Provider<ObjectionAdapter> adapterProvider;

  /**
   * Despite the name, this provider supplies the EventBus.
   */
  private final Provider<EventBus> appProvider;

  @Override
  public void injectMembers(Object o) {
    injectActivity((SignAuditDetailActivity) o);
  }

  public SignAuditDetailActivityMembersInjector(
      Provider<SignAuditDetailContract.Presenter> serviceProvider,
      Provider<SignAuditDetailMemberAdapter> presenterProvider,
      Provider<ObjectionAdapter> adapterProvider, 
      Provider<EventBus> appProvider) {
    // Assertions are active only when enabled; without them a null provider surfaces as a
    // NullPointerException during injection.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<SignAuditDetailActivity> create(
      Provider<SignAuditDetailContract.Presenter> serviceProvider,
      Provider<SignAuditDetailMemberAdapter> presenterProvider,
      Provider<ObjectionAdapter> adapterProvider, 
      Provider<EventBus> appProvider) {
    return new SignAuditDetailActivityMembersInjector(
        serviceProvider, presenterProvider, adapterProvider, appProvider);
  }

  /**
   * A new value is drawn from each provider on every call; whether it is shared or fresh depends
   * on the provider's scope.
   */
  public void injectActivity(SignAuditDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the adapters and the bus are assigned.
    BaseActivityMembersInjector.injectActivityPresenter(instance, serviceProvider);
    instance.memberAdapter = presenterProvider.get();
    instance.objectionAdapter = adapterProvider.get();
    instance.eventBus = appProvider.get();
  }
}
