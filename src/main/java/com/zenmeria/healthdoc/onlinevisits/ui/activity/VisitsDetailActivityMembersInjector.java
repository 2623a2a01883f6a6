/*
 * Injects the detail screen's presenter from a single provider through the shared base injector. A
 * null instance is rejected first with a NullPointerException.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.healthdoc.onlinevisits.contract.VisitsDetailContract;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Activity注入器
 */
public final class VisitsDetailActivityMembersInjector implements MembersInjector<VisitsDetailActivity> {
    /**
     * Provider stored as given at construction.
     */
    private final Provider<VisitsDetailContract.VisitsDetailPresenter> presenterProvider;

    public VisitsDetailActivityMembersInjector(Provider<VisitsDetailContract.VisitsDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VisitsDetailActivity> create(Provider<VisitsDetailContract.VisitsDetailPresenter> presenterProvider) {
        // Static factory with the same effect as the constructor.
        return new VisitsDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VisitsDetailActivity instance) {
        // Forwards to injectFields, so both entry points behave the same.
        injectFields(instance);
    }

    public void injectFields(VisitsDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectActivityPresenter(instance, this.presenterProvider);
        }
    }
}
