/*
 * Supplies the search presenter by pairing SearchModule with a UserEntity provider. get() routes
 * through provideModel(), which reads the provider, passes the entity to the module and rejects a
 * null result.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchModelFactory implements Factory<SearchContract.SearchPresenter> {
    private final SearchModule module;
    private final Provider<UserEntity> entityProvider;

    public SearchModelFactory(SearchModule module, Provider<UserEntity> entity) {
        assert module != null;
        this.module = module;
        assert entity != null;
        this.entityProvider = entity;
    }

    @Override
    public SearchContract.SearchPresenter get() {
        return provideModel();
    }

    public SearchContract.SearchPresenter provideModel() {
        // The provider is read on every call, not once at construction, so each presenter receives
        // whatever UserEntity the provider yields at that moment.
        return Preconditions.checkNotNull(module.provideModel(entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchContract.SearchPresenter> create(SearchModule module, Provider<UserEntity> entity) {
        return new SearchModelFactory(module, entity);
    }
}
