/*
 * Wires the dependencies of a RescheduledActivity from a RescheduledModule and an AppComponent.
 * The nested Builder must receive both before build(), which passes them to initialize().
 * initialize chains the providers: the user feeds the presenter factory, and the presenter and
 * adapter providers feed the members injector. Once built, injectMembers(activity) is the only
 * public operation, and it fills the activity's fields from those providers.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;
import com.zenmeria.healthdoc.workbench.contract.PagedListContract;
import com.zenmeria.healthdoc.workbench.di.RescheduledAdapterFactory;
import com.zenmeria.healthdoc.workbench.di.RescheduledModelFactory;
import com.zenmeria.healthdoc.workbench.di.RescheduledModule;
import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledActivityMembersInjector;

public final class RescheduledComponent implements RescheduledActivityInjector {
  private javax.inject.Provider<UserEntity> userEntityProvider;

  private javax.inject.Provider<PagedListContract.PagedListPresenter> presenterProvider;

  private javax.inject.Provider<com.dl7.recycler.adapter.BaseQuickAdapter<RescheduledInfo>> adapterProvider;

  private dagger.MembersInjector<RescheduledActivity> membersInjector;

  private RescheduledComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the AppComponent for the user on every get(), with no caching, and a null user fails
    // with NullPointerException instead of being injected. The AppComponent is copied into a final
    // field when this runs, so later changes to the builder do not reach this provider.
    this.userEntityProvider =
        new dagger.internal.Factory<UserEntity>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserEntity get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after the user provider, which it receives. DoubleCheck keeps the first presenter
    // built, so every injection through this component gets that same instance.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            RescheduledModelFactory.create(builder.rescheduledModule, userEntityProvider));

    // Needs only the module. It is also cached per component, so repeated injections share one
    // adapter.
    this.adapterProvider =
        dagger.internal.DoubleCheck.provider(RescheduledAdapterFactory.create(builder.rescheduledModule));

    // Built last because it takes the two finished providers as arguments.
    this.membersInjector =
        RescheduledActivityMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RescheduledActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RescheduledModule rescheduledModule;

    private AppComponent appComponent;

    private Builder() {}

    public RescheduledActivityInjector build() {
      // Both checks run before construction, so a component never exists without its module and
      // its AppComponent. Each missing one raises IllegalStateException naming its class.
      if (rescheduledModule == null) {
        throw new IllegalStateException(RescheduledModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RescheduledComponent(this);
    }

    public Builder setRescheduledModule(RescheduledModule rescheduledModule) {
      // A null argument is rejected here with NullPointerException, so build() only has to catch
      // the case where the value was never set.
      this.rescheduledModule = dagger.internal.Preconditions.checkNotNull(rescheduledModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
