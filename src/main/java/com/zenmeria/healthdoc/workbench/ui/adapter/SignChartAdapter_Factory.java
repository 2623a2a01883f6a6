/*
 * Dagger factory that builds a SignChartAdapter from the provided Context and then runs the
 * members injector on it. create only stores the two dependencies. Each get call makes a new
 * adapter, so no instance is cached here.
 */
package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;

import dagger.internal.MembersInjectors;

public final class SignChartAdapter_Factory implements dagger.internal.Factory<SignChartAdapter> {
    private final dagger.MembersInjector<SignChartAdapter> membersInjector;
    private final javax.inject.Provider<Context> contextProvider;

    public SignChartAdapter_Factory(dagger.MembersInjector<SignChartAdapter> membersInjector, javax.inject.Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    public SignChartAdapter get() {
        // The Context is fetched from its provider on each call. Member injection runs on the
        // finished instance before it is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new SignChartAdapter(this.contextProvider.get()));
    }

    public static dagger.internal.Factory<SignChartAdapter> create(dagger.MembersInjector<SignChartAdapter> membersInjector, javax.inject.Provider<Context> contextProvider) {
        return new SignChartAdapter_Factory(membersInjector, contextProvider);
    }
}
