/*
 * Wires a RescheduledDetailsActivity with a presenter that CoreModule builds from the user the
 * AppComponent supplies. The Builder needs both a CoreModule and an AppComponent before build().
 * initialize then links the user provider into the presenter factory, and the presenter into the
 * members injector that injectMembers uses to fill the activity.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.RescheduleContract;
import com.zenmeria.healthdoc.workbench.di.CoreModelFactory;
import com.zenmeria.healthdoc.workbench.di.CoreModule;
import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledDetailsActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledDetailsActivityMembersInjector;

public final class RescheduledDetailsComponent implements RescheduledDetailsActivityInjector {
  private javax.inject.Provider<UserEntity> userEntityProvider;

  private javax.inject.Provider<RescheduleContract.Presenter> presenterProvider;

  private dagger.MembersInjector<RescheduledDetailsActivity> membersInjector;

  private RescheduledDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Fetches the user from the AppComponent on every get(), with no caching. A null user throws
    // NullPointerException with the message below.
    this.userEntityProvider =
        new dagger.internal.Factory<UserEntity>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserEntity get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned after the user provider because that provider is passed in. DoubleCheck then
    // returns one presenter per component for all injections.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            CoreModelFactory.create(builder.coreModule, userEntityProvider));

    // Only the presenter is injected, because no adapter provider exists for this activity.
    this.membersInjector =
        RescheduledDetailsActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectMembers(RescheduledDetailsActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CoreModule coreModule;

    private AppComponent appComponent;

    private Builder() {}

    public RescheduledDetailsActivityInjector build() {
      // If either dependency is missing, construction stops with IllegalStateException naming the
      // missing class.
      if (coreModule == null) {
        throw new IllegalStateException(CoreModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RescheduledDetailsComponent(this);
    }

    public Builder setCoreModule(CoreModule coreModule) {
      this.coreModule = dagger.internal.Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
