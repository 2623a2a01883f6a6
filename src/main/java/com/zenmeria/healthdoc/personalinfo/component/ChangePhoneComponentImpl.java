/*
 * Wires the phone-change screen's dependencies and injects them into a ChangePhoneActivity. A
 * builder must receive both a ChangePhoneModule and an AppComponent before build succeeds. The
 * private constructor then runs initialize, which wraps the module's presenter factory in a
 * caching provider and passes that provider to the activity's members injector. inject only
 * delegates to that injector, so the module's presenter method runs at most once per component.
 */
package com.zenmeria.healthdoc.personalinfo.component;

import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.personalinfo.contract.ChangePhoneContract;
import com.zenmeria.healthdoc.personalinfo.module.ChangePhoneModule;
import com.zenmeria.healthdoc.personalinfo.module.ChangePhoneModuleFactory;
import com.zenmeria.healthdoc.personalinfo.ui.ChangePhoneActivity;
import com.zenmeria.healthdoc.personalinfo.ui.ChangePhoneActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class ChangePhoneComponentImpl implements ChangePhoneComponent {
  private Provider<ChangePhoneContract.ChangePhonePresenter> presenterProvider;
  private MembersInjector<ChangePhoneActivity> membersInjector;

  private ChangePhoneComponentImpl(ChangePhoneComponentBuilder builder) {
  assert builder != null;
  initialize(builder);
}

public static ChangePhoneComponentBuilder builder() {
  return new ChangePhoneComponentBuilder();
}

// Order matters here: presenterProvider must be assigned before the injector is created, because
// the injector receives its current value.
private void initialize(final ChangePhoneComponentBuilder builder) {

  // one presenter instance per component
  this.presenterProvider = DoubleCheck.provider(ChangePhoneModuleFactory.create(builder.changePhoneModule));

  this.membersInjector = ChangePhoneActivityMembersInjector.create(presenterProvider);
  }

@Override
public void inject(ChangePhoneActivity activity) {
  membersInjector.injectMembers(activity);
}

public static final class ChangePhoneComponentBuilder {
  private ChangePhoneModule changePhoneModule;

  private AppComponent appComponent;

  private ChangePhoneComponentBuilder() {}

  /**
   * Throws IllegalStateException naming the first missing dependency, checking the module before
   * the AppComponent.
   */
  public ChangePhoneComponent build() {
    if (changePhoneModule == null) {
      throw new IllegalStateException(ChangePhoneModule.class.getCanonicalName() + " must be set");
    }
    if (appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }
    return new ChangePhoneComponentImpl(this);
  }

  public ChangePhoneComponentBuilder setChangePhoneModule(ChangePhoneModule changePhoneModule) {
    // A null argument fails here with NullPointerException, so build's checks only catch setters
    // that were never called.
    this.changePhoneModule = Preconditions.checkNotNull(changePhoneModule);
    return this;
  }

  public ChangePhoneComponentBuilder setAppComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
  }
}
}
