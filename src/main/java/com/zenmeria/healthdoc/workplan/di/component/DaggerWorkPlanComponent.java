/*
 * Builds the object graph shared by two work plan activities: a builder collects a WorkPlanModule
 * and an AppComponent, initialize wires providers from them, and each inject method fills one
 * activity type. The user and the context are fetched from the AppComponent on every request,
 * while the presenter and adapter are memoized per component. Both activity injectors draw on the
 * same two memoized providers, so one component instance hands both activity types the same
 * presenter and adapter.
 */
package com.zenmeria.healthdoc.workplan.di.component;

import android.content.Context;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.workplan.di.module.WorkPlanAdapterFactory;
import com.zenmeria.healthdoc.workplan.di.module.WorkPlanModule;
import com.zenmeria.healthdoc.workplan.di.module.WorkPlanPresenterFactory;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;
import com.zenmeria.healthdoc.workplan.ui.activity.MoreWorkplanActivity;
import com.zenmeria.healthdoc.workplan.ui.activity.MoreWorkplanActivity_MembersInjector;
import com.zenmeria.healthdoc.workplan.ui.activity.WorkPlanActivity;
import com.zenmeria.healthdoc.workplan.ui.activity.WorkPlanActivity_MembersInjector;
import com.zenmeria.healthdoc.workplan.ui.adapter.WorkPlanAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWorkPlanComponent implements WorkPlanComponent {
  private Provider<UserEntity> userProvider;

  private Provider<WorkPlanContract.WorkPlanListPresenter> presenterProvider;

  private Provider<Context> contextProvider;

  private Provider<WorkPlanAdapter> adapterProvider;

  private MembersInjector<WorkPlanActivity> workPlanActivityMembersInjector;

  private MembersInjector<MoreWorkplanActivity> moreWorkplanActivityMembersInjector;

  private DaggerWorkPlanComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Fetches the user anew from the captured AppComponent on each get; a null result throws
    // NullPointerException.
    this.userProvider = new Factory<UserEntity>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserEntity get() {
        return Preconditions.checkNotNull(
            appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs userProvider to exist first. The first get builds the presenter through
    // WorkPlanModule.providePresenter, and later gets return that instance.
    this.presenterProvider = DoubleCheck.provider(
        WorkPlanPresenterFactory.create(builder.workPlanModule, userProvider));

    // Same unscoped pattern as userProvider, but for the Context the adapter is built with.
    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Created after contextProvider, which is its input, and memoized like the presenter.
    this.adapterProvider = DoubleCheck.provider(
        WorkPlanAdapterFactory.create(builder.workPlanModule, contextProvider));

    this.workPlanActivityMembersInjector =
        WorkPlanActivity_MembersInjector.create(
            presenterProvider,
            adapterProvider);

    // Takes the same provider instances as the WorkPlanActivity injector, not new ones.
    this.moreWorkplanActivityMembersInjector =
        MoreWorkplanActivity_MembersInjector.create(
            presenterProvider,
            adapterProvider);
  }

  @Override
  public void injectWorkPlan(WorkPlanActivity activity) {
    workPlanActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectMoreWorkPlan(MoreWorkplanActivity activity) {
    moreWorkplanActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WorkPlanModule workPlanModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both missing the error reports WorkPlanModule.
     */
    public WorkPlanComponent build() {
      if (workPlanModule == null) {
        throw new IllegalStateException(WorkPlanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkPlanComponent(this);
    }

    public Builder workPlanModule(WorkPlanModule workPlanModule) {
      this.workPlanModule = Preconditions.checkNotNull(workPlanModule);
      return this;
    }

    /**
     * Null is rejected here with NullPointerException; build only catches a setter that was never
     * called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
