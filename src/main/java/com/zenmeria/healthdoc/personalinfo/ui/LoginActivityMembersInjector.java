/*
 * A Dagger members injector for LoginActivity. It keeps a provider of the login presenter and, for
 * each non-null activity, delegates presenter injection to BaseActivityMembersInjector. The static
 * create factory and the constructor build identical injectors.
 */
package com.zenmeria.healthdoc.personalinfo.ui;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.personalinfo.contract.LoginContract;

public final class LoginActivityMembersInjector implements dagger.MembersInjector<LoginActivity> {
  private final javax.inject.Provider<LoginContract.LoginPresenter> presenterProvider;

  public LoginActivityMembersInjector(javax.inject.Provider<LoginContract.LoginPresenter> presenterProvider) {
	  this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<LoginActivity> create(
      javax.inject.Provider<LoginContract.LoginPresenter> presenterProvider) {
	  return new LoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
	  // Delegates to the named method, so callers can use either the interface method or the
	  // explicit one.
	  injectLoginActivity(instance);
  }

  public void injectLoginActivity(LoginActivity instance) {
	  // A null activity is rejected with a descriptive NullPointerException before the base helper
	  // is reached.
	  if (instance == null) {
		  throw new NullPointerException("Cannot inject members into a null reference");
	  } else {
		  BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
	  }
  }
}
