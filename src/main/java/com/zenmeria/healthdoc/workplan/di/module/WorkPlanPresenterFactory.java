/*
 * Wraps WorkPlanModule.providePresenter as a Factory: get asks the user provider for a user, hands
 * it to the module, and throws NullPointerException if no presenter comes back. Nothing is cached
 * here; the component adds the caching.
 */
package com.zenmeria.healthdoc.workplan.di.module;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkPlanPresenterFactory implements Factory<WorkPlanContract.WorkPlanListPresenter> {
  private final WorkPlanModule module;

  private final Provider<UserEntity> userProvider;

  public WorkPlanPresenterFactory(WorkPlanModule module, Provider<UserEntity> userProvider) {
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public WorkPlanContract.WorkPlanListPresenter get() {
    // The user is read on each get, so the presenter receives the user that is current when it is
    // built.
    return Preconditions.checkNotNull(
        module.providePresenter(userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkPlanContract.WorkPlanListPresenter> create(
      WorkPlanModule module, Provider<UserEntity> userProvider) {
    return new WorkPlanPresenterFactory(module, userProvider);
  }
}
