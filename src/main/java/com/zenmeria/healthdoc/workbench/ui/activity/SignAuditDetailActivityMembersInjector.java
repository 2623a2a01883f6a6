/*
 * Fills a SignAuditDetailActivity's members from four providers on each injection. The presenter
 * goes through the shared base-activity helper. The member list adapter, the objection adapter and
 * the event bus are then assigned in that order. injectMembers and injectActivity do the same
 * thing; the static create() is just a factory around the constructor.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import com.zenmeria.base.bus.EventBus;
import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.workbench.contract.SignAuditDetailContract;
import com.zenmeria.healthdoc.workbench.ui.adapter.ObjectionAdapter;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditDetailMemberAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignAuditDetailActivityMembersInjector implements MembersInjector<SignAuditDetailActivity> {
  private final Provider<SignAuditDetailContract.Presenter> presenterProvider;

  private final Provider<SignAuditDetailMemberAdapter> memberAdapterProvider;

  private final Provider<ObjectionAdapter> objectionAdapterProvider;

  private final Provider<EventBus> eventBusProvider;

  @Override
  public void injectMembers(SignAuditDetailActivity instance) {
    injectActivity(instance);
  }

  /**
   * All four providers are stored as given and are not called yet. Each is asked for a value only
   * when an activity is injected.
   */
  public SignAuditDetailActivityMembersInjector(
      Provider<SignAuditDetailContract.Presenter> presenterProvider,
      Provider<SignAuditDetailMemberAdapter> memberAdapterProvider,
      Provider<ObjectionAdapter> objectionAdapterProvider, 
      Provider<EventBus> eventBusProvider) {
    // These checks only take effect with assertions enabled. Without them, a null provider
    // surfaces as a NullPointerException at the first injectActivity call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert memberAdapterProvider != null;
    this.memberAdapterProvider = memberAdapterProvider;
    assert objectionAdapterProvider != null;
    this.objectionAdapterProvider = objectionAdapterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SignAuditDetailActivity> create(
      Provider<SignAuditDetailContract.Presenter> presenterProvider,
      Provider<SignAuditDetailMemberAdapter> memberAdapterProvider,
      Provider<ObjectionAdapter> objectionAdapterProvider, 
      Provider<EventBus> eventBusProvider) {
    return new SignAuditDetailActivityMembersInjector(
        presenterProvider, memberAdapterProvider, objectionAdapterProvider, eventBusProvider);
  }

  public void injectActivity(SignAuditDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the other fields. If any provider's get() throws, the fields
    // after it stay unset on the activity.
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    instance.memberAdapter = memberAdapterProvider.get();
    instance.objectionAdapter = objectionAdapterProvider.get();
    // Each call takes a fresh value from the provider. Two activities therefore share one bus only
    // if the provider returns the same instance.
    instance.eventBus = eventBusProvider.get();
  }
}
