/*
 * Exposes LoginModule's presenter method as a Dagger Factory. Its user argument is resolved
 * through a provider, so the user is fetched only when a presenter is requested.
 */
package com.zenmeria.healthdoc.personalinfo.module;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.personalinfo.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoginModuleFactory implements Factory<LoginContract.LoginPresenter> {
  private final LoginModule module;
  private final Provider<UserEntity> userEntityProvider;

  public LoginModuleFactory(LoginModule module, Provider<UserEntity> userEntityProvider) {
  assert module != null;
  this.module = module;
  assert userEntityProvider != null;
  this.userEntityProvider = userEntityProvider;
}

@Override
public LoginContract.LoginPresenter get() {
  return Preconditions.checkNotNull(
      module.provideLoginPresenter(userEntityProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
}

public static Factory<LoginContract.LoginPresenter> create(LoginModule module, Provider<UserEntity> userEntityProvider) {
  return new LoginModuleFactory(module, userEntityProvider);
}
}
