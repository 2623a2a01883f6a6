/*
 * Wires the login screen's dependencies and injects them into a LoginActivity. The builder
 * requires a LoginModule and an AppComponent. initialize turns the AppComponent's user into a
 * provider and feeds that provider and the module to the presenter factory. It caches the result
 * and hands the cached provider to the activity's members injector. Because the presenter is
 * cached, the user is read from the AppComponent only when the first presenter is built.
 */
package com.zenmeria.healthdoc.personalinfo.component;

import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.personalinfo.contract.LoginContract;
import com.zenmeria.healthdoc.personalinfo.module.LoginModule;
import com.zenmeria.healthdoc.personalinfo.module.LoginModuleFactory;
import com.zenmeria.healthdoc.personalinfo.ui.LoginActivity;
import com.zenmeria.healthdoc.personalinfo.ui.LoginActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class LoginComponentImpl implements LoginComponent {
  private Provider<UserEntity> userEntityProvider;
  private Provider<LoginContract.LoginPresenter> presenterProvider;
  private MembersInjector<LoginActivity> membersInjector;

  private LoginComponentImpl(LoginComponentBuilder builder) {
  assert builder != null;
  initialize(builder);
}

public static LoginComponentBuilder builder() {
  return new LoginComponentBuilder();
}

private void initialize(final LoginComponentBuilder builder) {

  // This provider is not cached: each get asks the AppComponent again and throws
  // NullPointerException with the given message if it returns null.
  this.userEntityProvider =
      new Factory<UserEntity>() {
      // Copied from the builder when initialize runs, so later builder changes do not reach this
      // provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserEntity get() {
        return Preconditions.checkNotNull(
            appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
      }
      };
      // one presenter instance per component
      this.presenterProvider =
          DoubleCheck.provider(LoginModuleFactory.create(builder.loginModule, userEntityProvider));

      // Runs last so it receives the already cached presenter provider rather than null.
      this.membersInjector = LoginActivityMembersInjector.create(presenterProvider);
      }

@Override
public void inject(LoginActivity activity) {
  membersInjector.injectMembers(activity);
}

public static final class LoginComponentBuilder {
  private LoginModule loginModule;

  private AppComponent appComponent;

  private LoginComponentBuilder() {}

  public LoginComponent build() {
    if (loginModule == null) {
      throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
    }
    if (appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }
    // Both null checks above run first, module before AppComponent, and each throws
    // IllegalStateException with the missing class name.
    return new LoginComponentImpl(this);
  }

  public LoginComponentBuilder setLoginModule(LoginModule loginModule) {
    this.loginModule = Preconditions.checkNotNull(loginModule);
    return this;
  }

  public LoginComponentBuilder setAppComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
  }
}
}
