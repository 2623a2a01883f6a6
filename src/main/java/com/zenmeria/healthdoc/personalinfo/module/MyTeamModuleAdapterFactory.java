/*
 * Exposes MyTeamModule's adapter method as a Dagger Factory so a component can wrap it in a
 * caching provider.
 */
package com.zenmeria.healthdoc.personalinfo.module;

import com.zenmeria.healthdoc.personalinfo.adapter.MyTeamAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class MyTeamModuleAdapterFactory implements Factory<MyTeamAdapter> {
  private final MyTeamModule module;

  public MyTeamModuleAdapterFactory(MyTeamModule module) {
  assert module != null;
  this.module = module;
}

@Override
public MyTeamAdapter get() {
  return Preconditions.checkNotNull(
      module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
}

public static Factory<MyTeamAdapter> create(MyTeamModule module) {
  return new MyTeamModuleAdapterFactory(module);
}
}
