/*
 * Wires a SignAuditDetailActivity with a presenter, a member adapter and an ObjectionAdapter from
 * SignAuditDetailModule, and an EventBus from the AppComponent. No user is read here: the
 * presenter factory takes only the module, and the AppComponent serves only the EventBus. build()
 * still demands both dependencies. initialize then makes the three module providers, then the
 * EventBus provider, and finally the members injector that injectMembers delegates to.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.base.bus.EventBus;
import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.workbench.contract.SignAuditDetailContract;
import com.zenmeria.healthdoc.workbench.di.SignAuditDetailAdapterFactory;
import com.zenmeria.healthdoc.workbench.di.SignAuditDetailHolderFactory;
import com.zenmeria.healthdoc.workbench.di.SignAuditDetailModule;
import com.zenmeria.healthdoc.workbench.di.SignAuditDetailPresenterFactory;
import com.zenmeria.healthdoc.workbench.ui.activity.SignAuditDetailActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.SignAuditDetailActivityMembersInjector;
import com.zenmeria.healthdoc.workbench.ui.adapter.ObjectionAdapter;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditDetailMemberAdapter;

public final class SignAuditDetailComponent implements SignAuditDetailActivityInjector {
  private javax.inject.Provider<SignAuditDetailContract.Presenter> presenterProvider;

  private javax.inject.Provider<SignAuditDetailMemberAdapter> memberAdapterProvider;

  private javax.inject.Provider<ObjectionAdapter> objectionAdapterProvider;

  private javax.inject.Provider<EventBus> eventBusProvider;

  private dagger.MembersInjector<SignAuditDetailActivity> membersInjector;

  private SignAuditDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Needs only the module. DoubleCheck returns the same presenter for every injection through
    // this component.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            SignAuditDetailPresenterFactory.create(builder.signAuditDetailModule));

    // SignAuditDetailAdapterFactory supplies the member adapter, which is cached once per
    // component.
    this.memberAdapterProvider =
        dagger.internal.DoubleCheck.provider(SignAuditDetailAdapterFactory.create(builder.signAuditDetailModule));

    // The ObjectionAdapter comes from SignAuditDetailHolderFactory and is also cached once per
    // component.
    this.objectionAdapterProvider =
        dagger.internal.DoubleCheck.provider(SignAuditDetailHolderFactory.create(builder.signAuditDetailModule));

    // Calls getBaseService() on each get() without caching. A null result throws
    // NullPointerException.
    this.eventBusProvider =
        new dagger.internal.Factory<EventBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getBaseService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes all four providers, so it must come after each one is assigned.
    this.membersInjector =
        SignAuditDetailActivityMembersInjector.create(
            presenterProvider, memberAdapterProvider, objectionAdapterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SignAuditDetailActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SignAuditDetailModule signAuditDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public SignAuditDetailActivityInjector build() {
      if (signAuditDetailModule == null) {
        throw new IllegalStateException(
            SignAuditDetailModule.class.getCanonicalName() + " must be set");
      }
      // The AppComponent is required even though it only backs the EventBus provider. Without it,
      // build() throws IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SignAuditDetailComponent(this);
    }

    public Builder setSignAuditDetailModule(SignAuditDetailModule signAuditDetailModule) {
      this.signAuditDetailModule = dagger.internal.Preconditions.checkNotNull(signAuditDetailModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
