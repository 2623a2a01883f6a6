/*
 * Exposes ChangePhoneModule's presenter method as a Dagger Factory so a component can wrap it in a
 * provider.
 */
package com.zenmeria.healthdoc.personalinfo.module;

import com.zenmeria.healthdoc.personalinfo.contract.ChangePhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ChangePhoneModuleFactory implements Factory<ChangePhoneContract.ChangePhonePresenter> {
  private final ChangePhoneModule module;

  public ChangePhoneModuleFactory(ChangePhoneModule module) {
  assert module != null;
  this.module = module;
}

@Override
public ChangePhoneContract.ChangePhonePresenter get() {
  return Preconditions.checkNotNull(
      module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
}

/**
 * Does the same as the constructor, with the result typed as the Factory interface.
 */
public static Factory<ChangePhoneContract.ChangePhonePresenter> create(ChangePhoneModule module) {
  return new ChangePhoneModuleFactory(module);
}
}
