/*
 * Wires a SearchActivity with a search presenter and a SignAuditSearchAdapter, both from
 * SearchModule, plus the AppComponent's user. The Builder requires a SearchModule and an
 * AppComponent before build(). initialize creates the user provider first and passes it to the
 * presenter factory. It then hands the presenter and adapter providers to the members injector
 * behind injectMembers.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.di.AppComponent;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.SearchContract;
import com.zenmeria.healthdoc.workbench.di.SearchAdapterFactory;
import com.zenmeria.healthdoc.workbench.di.SearchModelFactory;
import com.zenmeria.healthdoc.workbench.di.SearchModule;
import com.zenmeria.healthdoc.workbench.ui.activity.SearchActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.SearchActivityMembersInjector;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditSearchAdapter;

public final class SearchComponent implements SearchActivityInjector {
  private javax.inject.Provider<UserEntity> userEntityProvider;

  private javax.inject.Provider<SearchContract.SearchPresenter> presenterProvider;

  private javax.inject.Provider<SignAuditSearchAdapter> adapterProvider;

  private dagger.MembersInjector<SearchActivity> membersInjector;

  private SearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Calls getUser() on each request instead of caching. A null result throws
    // NullPointerException with the message below.
    this.userEntityProvider =
        new dagger.internal.Factory<UserEntity>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserEntity get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getUser(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached by DoubleCheck, so every activity injected through one component instance receives
    // the same presenter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            SearchModelFactory.create(builder.searchModule, userEntityProvider));

    // The adapter needs only the module, not the user, and is also cached once per component.
    this.adapterProvider =
        dagger.internal.DoubleCheck.provider(SearchAdapterFactory.create(builder.searchModule));

    this.membersInjector =
        SearchActivityMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    public SearchActivityInjector build() {
      // The module is checked before the AppComponent, so if both are missing the message names
      // SearchModule.
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchComponent(this);
    }

    public Builder setSearchModule(SearchModule searchModule) {
      // Passing null throws NullPointerException at once instead of leaving the failure to
      // build().
      this.searchModule = dagger.internal.Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
