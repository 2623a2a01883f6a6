/*
 * Wires a SignAuditFragment with a sign-audit list presenter, a BaseQuickAdapter of SignAuditInfo
 * and an EventBus. The presenter and adapter come from SignAuditModule, and the presenter also
 * takes the user. The user and the EventBus come from the AppComponent. build() requires both the
 * module and the AppComponent. initialize then builds the providers in dependency order and passes
 * three of them to the members injector that injectMembers delegates to.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.base.bus.EventBus;
import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;
import com.zenmeria.healthdoc.workbench.contract.SignAuditListContract;
import com.zenmeria.healthdoc.workbench.di.SignAuditAdapterFactory;
import com.zenmeria.healthdoc.workbench.di.SignAuditModelFactory;
import com.zenmeria.healthdoc.workbench.di.SignAuditModule;
import com.zenmeria.healthdoc.workbench.ui.fragment.SignAuditFragment;

public final class SignAuditComponent implements SignAuditFragmentInjector {
  private javax.inject.Provider<UserEntity> userEntityProvider;

  private javax.inject.Provider<SignAuditListContract.SignAuditListPresenter> presenterProvider;

  private javax.inject.Provider<com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo>> adapterProvider;

  private javax.inject.Provider<EventBus> eventBusProvider;

  private dagger.MembersInjector<SignAuditFragment> membersInjector;

  private SignAuditComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Makes a fresh getUser() call on every get(), and a null user fails with
    // NullPointerException.
    this.userEntityProvider =
        new dagger.internal.Factory<UserEntity>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserEntity get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on the user provider above. DoubleCheck keeps one presenter per component.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            SignAuditModelFactory.create(builder.signAuditModule, userEntityProvider));

    // One adapter per component, shared by every fragment injected through it.
    this.adapterProvider =
        dagger.internal.DoubleCheck.provider(SignAuditAdapterFactory.create(builder.signAuditModule));

    // Reads the EventBus from getBaseService() on each get() without caching here, so which
    // instance arrives depends on what the AppComponent returns. A null result throws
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

    // The arguments are in the order presenter, adapter, event bus. All three must already be
    // assigned, which is why this step runs last.
    this.membersInjector =
        com.zenmeria.healthdoc.workbench.ui.fragment.SignAuditFragmentMembersInjector.create(
            presenterProvider, adapterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SignAuditFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SignAuditModule signAuditModule;

    private AppComponent appComponent;

    private Builder() {}

    public SignAuditFragmentInjector build() {
      // Stops with IllegalStateException if either the module or the AppComponent was never set.
      if (signAuditModule == null) {
        throw new IllegalStateException(SignAuditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SignAuditComponent(this);
    }

    public Builder setSignAuditModule(SignAuditModule signAuditModule) {
      this.signAuditModule = dagger.internal.Preconditions.checkNotNull(signAuditModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
