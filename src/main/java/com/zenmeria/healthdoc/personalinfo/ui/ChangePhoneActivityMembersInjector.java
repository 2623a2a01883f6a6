/*
 * A Dagger members injector for ChangePhoneActivity. It holds a provider of the change-phone
 * presenter and, for each injection, passes the activity and that provider to
 * BaseActivityMembersInjector. The activity's presenter is not set anywhere else in this code.
 */
package com.zenmeria.healthdoc.personalinfo.ui;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.personalinfo.contract.ChangePhoneContract;

public final class ChangePhoneActivityMembersInjector implements dagger.MembersInjector<ChangePhoneActivity> {
  private final javax.inject.Provider<ChangePhoneContract.ChangePhonePresenter> presenterProvider;

  public ChangePhoneActivityMembersInjector(
      javax.inject.Provider<ChangePhoneContract.ChangePhonePresenter> presenterProvider) {
	  this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that is equivalent to calling the constructor; it returns the Dagger
   * interface type.
   */
  public static dagger.MembersInjector<ChangePhoneActivity> create(
      javax.inject.Provider<ChangePhoneContract.ChangePhonePresenter> presenterProvider) {
	  return new ChangePhoneActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePhoneActivity instance) {
	  injectChangePhoneActivity(instance);
  }

  public void injectChangePhoneActivity(ChangePhoneActivity instance) {
	  // Rejecting null here gives a clear message instead of a failure deeper inside the base
	  // helper.
	  if (instance == null) {
		  throw new NullPointerException("Cannot inject members into a null reference");
	  } else {
		  BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
	  }
  }
}
