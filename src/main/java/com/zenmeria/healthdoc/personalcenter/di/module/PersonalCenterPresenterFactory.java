/*
 * Creates the personal centre presenter on demand. get takes the current user from userProvider,
 * passes it to the module and refuses a null result.
 */
package com.zenmeria.healthdoc.personalcenter.di.module;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.personalcenter.contract.PersonalCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalCenterPresenterFactory implements Factory<PersonalCenterContract.Presenter> {
  private final PersonalCenterModule module;

  private final Provider<UserEntity> userProvider;

  public PersonalCenterPresenterFactory(
      PersonalCenterModule module, Provider<UserEntity> userProvider) {
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public PersonalCenterContract.Presenter get() {
    // The user is read at each get, not at construction. A null presenter from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalCenterContract.Presenter> create(
      PersonalCenterModule module, Provider<UserEntity> userProvider) {
    return new PersonalCenterPresenterFactory(module, userProvider);
  }
}
