/*
 * Wires the team screen's dependencies and injects them into a MyTeamActivity. The builder
 * requires a MyTeamModule and an AppComponent. initialize builds two caching providers from the
 * same module, one for the presenter and one for the list adapter. It passes both to the
 * activity's members injector. inject only delegates, so each of the module's two provide methods
 * runs at most once per component.
 */
package com.zenmeria.healthdoc.personalinfo.component;

import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.personalinfo.adapter.MyTeamAdapter;
import com.zenmeria.healthdoc.personalinfo.contract.MyTeamContract;
import com.zenmeria.healthdoc.personalinfo.module.MyTeamModule;
import com.zenmeria.healthdoc.personalinfo.module.MyTeamModuleAdapterFactory;
import com.zenmeria.healthdoc.personalinfo.module.MyTeamModulePresenterFactory;
import com.zenmeria.healthdoc.personalinfo.ui.MyTeamActivity;
import com.zenmeria.healthdoc.personalinfo.ui.MyTeamActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class MyTeamComponentImpl implements MyTeamComponent {
  private Provider<MyTeamContract.MyTeamPresenter> presenterProvider;
  private Provider<MyTeamAdapter> adapterProvider;
  private MembersInjector<MyTeamActivity> membersInjector;

  private MyTeamComponentImpl(MyTeamComponentBuilder builder) {
  assert builder != null;
  initialize(builder);
}

public static MyTeamComponentBuilder builder() {
  return new MyTeamComponentBuilder();
}

private void initialize(final MyTeamComponentBuilder builder) {

  // one presenter and one adapter instance per component
  this.presenterProvider = DoubleCheck.provider(MyTeamModulePresenterFactory.create(builder.myTeamModule));

  // A separate factory over the same module, so the adapter and the presenter are built around the
  // same activity.
  this.adapterProvider = DoubleCheck.provider(MyTeamModuleAdapterFactory.create(builder.myTeamModule));

  // Must follow both assignments above, since the injector receives the provider values current at
  // this point.
  this.membersInjector = MyTeamActivityMembersInjector.create(presenterProvider, adapterProvider);
  }

@Override
public void inject(MyTeamActivity activity) {
  membersInjector.injectMembers(activity);
}

public static final class MyTeamComponentBuilder {
  private MyTeamModule myTeamModule;

  private AppComponent appComponent;

  private MyTeamComponentBuilder() {}

  /**
   * Fails with IllegalStateException naming the first missing dependency; the module is checked
   * before the AppComponent.
   */
  public MyTeamComponent build() {
    if (myTeamModule == null) {
      throw new IllegalStateException(MyTeamModule.class.getCanonicalName() + " must be set");
    }
    if (appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }
    return new MyTeamComponentImpl(this);
  }

  public MyTeamComponentBuilder setMyTeamModule(MyTeamModule myTeamModule) {
    // Rejects null immediately with NullPointerException rather than deferring the error to build.
    this.myTeamModule = Preconditions.checkNotNull(myTeamModule);
    return this;
  }

  public MyTeamComponentBuilder setAppComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
  }
}
}
