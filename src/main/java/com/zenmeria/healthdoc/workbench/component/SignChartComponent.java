/*
 * Wires a SignChartFragment with a single presenter that SignChartModule builds from the
 * AppComponent's user. build() needs both the module and the AppComponent. initialize creates the
 * user provider, feeds it to the presenter factory, and gives the cached presenter provider to the
 * members injector that injectMembers uses.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;
import com.zenmeria.healthdoc.workbench.di.SignChartModelFactory;
import com.zenmeria.healthdoc.workbench.di.SignChartModule;
import com.zenmeria.healthdoc.workbench.ui.fragment.SignChartFragment;

public final class SignChartComponent implements SignChartFragmentInjector {
  private javax.inject.Provider<UserEntity> userEntityProvider;

  private javax.inject.Provider<SignChartContract.Presenter> presenterProvider;

  private dagger.MembersInjector<SignChartFragment> membersInjector;

  private SignChartComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads the user on every get(). It throws NullPointerException if the AppComponent returns
    // null.
    this.userEntityProvider =
        new dagger.internal.Factory<UserEntity>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserEntity get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the user provider it receives. DoubleCheck means one presenter per component, so
    // building a new component yields a new presenter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            SignChartModelFactory.create(builder.signChartModule, userEntityProvider));

    // Only the presenter is injected into the fragment.
    this.membersInjector =
        com.zenmeria.healthdoc.workbench.ui.fragment.SignChartFragmentMembersInjector.create(
            presenterProvider);
  }

  @Override
  public void injectMembers(SignChartFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SignChartModule signChartModule;

    private AppComponent appComponent;

    private Builder() {}

    public SignChartFragmentInjector build() {
      // A missing module or AppComponent throws IllegalStateException before any provider is
      // built.
      if (signChartModule == null) {
        throw new IllegalStateException(SignChartModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SignChartComponent(this);
    }

    public Builder setSignChartModule(SignChartModule signChartModule) {
      this.signChartModule = dagger.internal.Preconditions.checkNotNull(signChartModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
