/*
 * Wires a SignTotalActivity with a chart presenter and a SignChartAdapter. The presenter comes
 * from SignTotalModule and the AppComponent's user. The adapter is built by its own factory from
 * the AppComponent's Context, not from the module. build() requires the module and the
 * AppComponent. initialize then creates the user, presenter, context and adapter providers before
 * the members injector that injectMembers uses.
 */
package com.zenmeria.healthdoc.workbench.component;

import android.content.Context;

import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;
import com.zenmeria.healthdoc.workbench.di.SignTotalModelFactory;
import com.zenmeria.healthdoc.workbench.di.SignTotalModule;
import com.zenmeria.healthdoc.workbench.ui.activity.SignTotalActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.SignTotalActivityMembersInjector;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignChartAdapter;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignChartAdapter_Factory;

import dagger.internal.MembersInjectors;

public final class SignTotalComponent implements SignTotalActivityInjector {
  private javax.inject.Provider<UserEntity> userEntityProvider;

  private javax.inject.Provider<SignChartContract.Presenter> presenterProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<SignChartAdapter> adapterProvider;

  private dagger.MembersInjector<SignTotalActivity> membersInjector;

  private SignTotalComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Calls getUser() on every request. A null user throws NullPointerException.
    this.userEntityProvider =
        new dagger.internal.Factory<UserEntity>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserEntity get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // SignTotalModelFactory supplies a SignChartContract.Presenter from the module and the user
    // provider above. DoubleCheck caches one presenter per component.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            SignTotalModelFactory.create(builder.signTotalModule, userEntityProvider));

    // Reads the Context from the AppComponent on every get(). A null Context throws
    // NullPointerException.
    this.contextProvider =
        new dagger.internal.Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the context provider it receives. It is not wrapped in DoubleCheck, so each
    // get() builds a new SignChartAdapter from the Context. The no-op members injector adds no
    // field injection to the new adapter.
    this.adapterProvider =
        SignChartAdapter_Factory.create(MembersInjectors.<SignChartAdapter>noOp(), contextProvider);

    // Runs last because it takes the presenter and adapter providers.
    this.membersInjector =
        SignTotalActivityMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SignTotalActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SignTotalModule signTotalModule;

    private AppComponent appComponent;

    private Builder() {}

    public SignTotalActivityInjector build() {
      // If either dependency is missing, this throws IllegalStateException naming its class.
      if (signTotalModule == null) {
        throw new IllegalStateException(SignTotalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SignTotalComponent(this);
    }

    public Builder setSignTotalModule(SignTotalModule signTotalModule) {
      this.signTotalModule = dagger.internal.Preconditions.checkNotNull(signTotalModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
