/*
 * Builds the objects PersonalCenterFragment needs from a PersonalCenterModule and the app-wide
 * AppComponent. initialize chains three providers: the user comes from AppComponent on each
 * request, the presenter is made by the module from that user, and the members injector sets that
 * presenter on the fragment. The Builder must receive both inputs before build succeeds.
 */
package com.zenmeria.healthdoc.personalcenter.di.component;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.personalcenter.contract.PersonalCenterContract;
import com.zenmeria.healthdoc.personalcenter.di.module.PersonalCenterModule;
import com.zenmeria.healthdoc.personalcenter.di.module.PersonalCenterPresenterFactory;
import com.zenmeria.healthdoc.personalcenter.ui.fragment.PersonalCenterFragment;
import com.zenmeria.healthdoc.personalcenter.ui.fragment.PersonalCenterFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonalCenterComponent implements PersonalCenterComponent {
  private Provider<UserEntity> userProvider;

  private Provider<PersonalCenterContract.Presenter> presenterProvider;

  private MembersInjector<PersonalCenterFragment> personalCenterFragmentMembersInjector;

  private DaggerPersonalCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks appComponent for the user on every get. A null user throws a NullPointerException with
    // this message instead of reaching the presenter.
    this.userProvider = new Factory<UserEntity>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserEntity get() {
        return Preconditions.checkNotNull(
            appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck keeps the first presenter it creates, so every fragment injected by this
    // component instance shares one presenter, built with the user returned at that first call.
    this.presenterProvider = DoubleCheck.provider(
        PersonalCenterPresenterFactory.create(builder.personalCenterModule, userProvider));

    this.personalCenterFragmentMembersInjector =
        PersonalCenterFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PersonalCenterFragment fragment) {
    personalCenterFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PersonalCenterModule personalCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one throws IllegalStateException naming its class.
     * For example, calling build() with only appComponent set fails on PersonalCenterModule.
     */
    public PersonalCenterComponent build() {
      if (personalCenterModule == null) {
        throw new IllegalStateException(
            PersonalCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalCenterComponent(this);
    }

    /**
     * A null argument is rejected here rather than at build time.
     */
    public Builder personalCenterModule(PersonalCenterModule personalCenterModule) {
      this.personalCenterModule = Preconditions.checkNotNull(personalCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
