/*
 * Exposes MyTeamModule's presenter method as a Dagger Factory; it shares the module with the
 * adapter factory but calls a different method.
 */
package com.zenmeria.healthdoc.personalinfo.module;

import com.zenmeria.healthdoc.personalinfo.contract.MyTeamContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class MyTeamModulePresenterFactory implements Factory<MyTeamContract.MyTeamPresenter> {
  private final MyTeamModule module;

  public MyTeamModulePresenterFactory(MyTeamModule module) {
  assert module != null;
  this.module = module;
}

@Override
public MyTeamContract.MyTeamPresenter get() {
  return Preconditions.checkNotNull(
      module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
}

public static Factory<MyTeamContract.MyTeamPresenter> create(MyTeamModule module) {
  return new MyTeamModulePresenterFactory(module);
}
}
