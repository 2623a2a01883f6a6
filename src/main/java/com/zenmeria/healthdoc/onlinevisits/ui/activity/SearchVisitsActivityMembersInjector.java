/*
 * Injects the search screen's presenter and list adapter from two providers. Each field is
 * delegated to a shared base injector, the presenter first and then the adapter. A null instance
 * fails with a NullPointerException before either base injector is called.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivityMembersInjector;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.onlinevisits.contract.SearchVisitsContract;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Activity注入器
 */
public final class SearchVisitsActivityMembersInjector implements MembersInjector<SearchVisitsActivity> {
    /**
     * Both providers are stored as given; the constructor obtains no value from them.
     */
    private final Provider<SearchVisitsContract.SearchVisitsPresenter> presenterProvider;
    private final Provider<com.dl7.recycler.adapter.BaseQuickAdapter<VisitsEntity>> adapterProvider;

    public SearchVisitsActivityMembersInjector(Provider<SearchVisitsContract.SearchVisitsPresenter> presenterProvider, Provider<com.dl7.recycler.adapter.BaseQuickAdapter<VisitsEntity>> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Static factory with the same effect as calling the constructor.
     */
    public static MembersInjector<SearchVisitsActivity> create(Provider<SearchVisitsContract.SearchVisitsPresenter> presenterProvider, Provider<com.dl7.recycler.adapter.BaseQuickAdapter<VisitsEntity>> adapterProvider) {
        return new SearchVisitsActivityMembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SearchVisitsActivity instance) {
        // Forwards to injectFields, so both entry points behave the same.
        injectFields(instance);
    }

    public void injectFields(SearchVisitsActivity instance) {
        // The null check comes first so neither base injector ever receives a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectActivityPresenter(instance, this.presenterProvider);
            BaseLoadMoreActivityMembersInjector.injectActivityAdapter(instance, this.adapterProvider);
        }
    }
}
