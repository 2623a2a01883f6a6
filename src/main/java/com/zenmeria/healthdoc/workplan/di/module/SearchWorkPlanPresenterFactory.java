/*
 * Wraps SearchWorkPlanModule.provideSearchPresenter as a Factory: each get pulls a user from the
 * supplied provider, passes it to the module, and throws NullPointerException if the module
 * returns null. The static create method is what the generated component calls.
 */
package com.zenmeria.healthdoc.workplan.di.module;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchWorkPlanPresenterFactory implements Factory<WorkPlanContract.WorkPlanListPresenter> {
  private final SearchWorkPlanModule module;

  private final Provider<UserEntity> userProvider;

  public SearchWorkPlanPresenterFactory(
      SearchWorkPlanModule module, Provider<UserEntity> userProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument surfaces at the
    // first get.
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public WorkPlanContract.WorkPlanListPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSearchPresenter(userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkPlanContract.WorkPlanListPresenter> create(
      SearchWorkPlanModule module, Provider<UserEntity> userProvider) {
    return new SearchWorkPlanPresenterFactory(module, userProvider);
  }
}
