/*
 * Wires a WorkPlanDetailActivity from the workplan package with a presenter that
 * WorkPlanDetailModule builds from the AppComponent's user. The Builder needs both before build().
 * initialize builds the user provider and passes it to the presenter factory. It wraps the result
 * so that one presenter serves the whole component, then gives it to the members injector behind
 * injectMembers.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.di.WorkPlanDetailModelFactory;
import com.zenmeria.healthdoc.workbench.di.WorkPlanDetailModule;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanDetailContract;
import com.zenmeria.healthdoc.workplan.ui.activity.WorkPlanDetailActivity;
import com.zenmeria.healthdoc.workplan.ui.activity.WorkPlanDetailActivityMembersInjector;

public final class WorkPlanDetailComponent implements WorkPlanDetailActivityInjector {
  private javax.inject.Provider<UserEntity> userEntityProvider;

  private javax.inject.Provider<WorkPlanDetailContract.WorkPlanDetailPresenter> presenterProvider;

  private dagger.MembersInjector<WorkPlanDetailActivity> membersInjector;

  private WorkPlanDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the AppComponent for the user on each get(). A null user throws NullPointerException
    // instead of being injected.
    this.userEntityProvider =
        new dagger.internal.Factory<UserEntity>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserEntity get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Requires the user provider assigned just above. DoubleCheck returns the same presenter for
    // every activity injected through this component.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            WorkPlanDetailModelFactory.create(builder.workPlanDetailModule, userEntityProvider));

    this.membersInjector = WorkPlanDetailActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectMembers(WorkPlanDetailActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WorkPlanDetailModule workPlanDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public WorkPlanDetailActivityInjector build() {
      // Checked first, so a builder with neither dependency reports WorkPlanDetailModule.
      if (workPlanDetailModule == null) {
        throw new IllegalStateException(
            WorkPlanDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WorkPlanDetailComponent(this);
    }

    public Builder setWorkPlanDetailModule(WorkPlanDetailModule workPlanDetailModule) {
      // A null argument throws NullPointerException before the assignment, leaving any earlier
      // value in place.
      this.workPlanDetailModule = dagger.internal.Preconditions.checkNotNull(workPlanDetailModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
