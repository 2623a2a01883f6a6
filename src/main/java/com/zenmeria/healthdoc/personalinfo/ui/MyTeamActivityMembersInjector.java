/*
 * A Dagger members injector for MyTeamActivity. It holds providers for the presenter and for the
 * list adapter. On injection it first passes the presenter provider to
 * BaseActivityMembersInjector, then assigns the adapter straight from its provider. Both members
 * must be filled before the activity's initListeners runs, because that method hands the adapter
 * to the RecyclerView.
 */
package com.zenmeria.healthdoc.personalinfo.ui;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.personalinfo.adapter.MyTeamAdapter;
import com.zenmeria.healthdoc.personalinfo.contract.MyTeamContract;

public final class MyTeamActivityMembersInjector implements dagger.MembersInjector<MyTeamActivity> {
  private final javax.inject.Provider<MyTeamContract.MyTeamPresenter> presenterProvider;
  /**
   * This provider supplies the adapter that the activity's package-visible field receives; it is
   * the only source of that adapter in this code.
   */
  private final javax.inject.Provider<MyTeamAdapter> adapterProvider;

  public MyTeamActivityMembersInjector(
      javax.inject.Provider<MyTeamContract.MyTeamPresenter> presenterProvider,
      javax.inject.Provider<MyTeamAdapter> adapterProvider) {
	  this.presenterProvider = presenterProvider;
	  this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<MyTeamActivity> create(
      javax.inject.Provider<MyTeamContract.MyTeamPresenter> presenterProvider,
      javax.inject.Provider<MyTeamAdapter> adapterProvider) {
	  return new MyTeamActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyTeamActivity instance) {
	  injectMyTeamActivity(instance);
  }

  public void injectMyTeamActivity(MyTeamActivity instance) {
	  // A null activity stops injection with a clear message before either provider is used.
	  if (instance == null) {
		  throw new NullPointerException("Cannot inject members into a null reference");
	  } else {
		  BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
		  // A direct field assignment is possible because adapter is package-private and this
		  // injector shares its package.
		  instance.adapter = adapterProvider.get();
	  }
  }
}
