/*
 * Builds the object graph for the search screen: the builder takes a SearchWorkPlanModule and an
 * AppComponent, initialize wires providers from them, and inject hands a SearchWorkPlanActivity
 * its presenter and adapter. The user is fetched from the AppComponent on each request. The
 * presenter and adapter are created once per component and then reused. Both builder inputs must
 * be set before build succeeds.
 */
package com.zenmeria.healthdoc.workplan.di.component;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.workplan.di.module.SearchWorkPlanAdapterFactory;
import com.zenmeria.healthdoc.workplan.di.module.SearchWorkPlanModule;
import com.zenmeria.healthdoc.workplan.di.module.SearchWorkPlanPresenterFactory;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;
import com.zenmeria.healthdoc.workplan.ui.activity.SearchWorkPlanActivity;
import com.zenmeria.healthdoc.workplan.ui.activity.SearchWorkPlanActivity_MembersInjector;
import com.zenmeria.healthdoc.workplan.ui.adapter.WorkPlanAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchWorkPlanComponent implements SearchWorkPlanComponent {
  private Provider<UserEntity> userProvider;

  private Provider<WorkPlanContract.WorkPlanListPresenter> presenterProvider;

  private Provider<WorkPlanAdapter> adapterProvider;

  private MembersInjector<SearchWorkPlanActivity> searchWorkPlanActivityMembersInjector;

  private DaggerSearchWorkPlanComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Unscoped: each get asks the AppComponent captured at setup for the current user, and throws
    // NullPointerException with this message if it returns null.
    this.userProvider = new Factory<UserEntity>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserEntity get() {
        return Preconditions.checkNotNull(
            appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must follow userProvider, which it takes as input. DoubleCheck makes the first get build the
    // presenter, and every later get on this component returns that same instance.
    this.presenterProvider = DoubleCheck.provider(
        SearchWorkPlanPresenterFactory.create(builder.searchModule, userProvider));

    this.adapterProvider = DoubleCheck.provider(SearchWorkPlanAdapterFactory.create(builder.searchModule));

    // Built last because it needs both providers. Each injectMembers call pulls from them, so two
    // activities injected by one component would share one presenter and one adapter.
    this.searchWorkPlanActivityMembersInjector =
        SearchWorkPlanActivity_MembersInjector.create(
            presenterProvider,
            adapterProvider);
  }

  @Override
  public void inject(SearchWorkPlanActivity activity) {
    searchWorkPlanActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchWorkPlanModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * searchModule is checked before appComponent, so with neither set the error names
     * SearchWorkPlanModule.
     */
    public SearchWorkPlanComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(
            SearchWorkPlanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchWorkPlanComponent(this);
    }

    public Builder searchModule(SearchWorkPlanModule searchModule) {
      // A null module fails here with NullPointerException; build only catches a setter that was
      // never called.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
