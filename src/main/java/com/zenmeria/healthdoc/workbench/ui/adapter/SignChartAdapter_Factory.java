package com.zenmeria.healthdoc.workbench.ui.adapter;

import android.content.Context;

import dagger.internal.MembersInjectors;

/**
 * Builds a SignChartAdapter from the context provider, then runs members injection on it.
 */
public final class SignChartAdapter_Factory implements dagger.internal.b {
    private static final boolean $assertionsOff;
    private final dagger.a<SignChartAdapter> provider;
    private final javax.a.a<Context> contextProvider;

    static {
        // Always true, so the null checks in the constructor never throw.
        $assertionsOff = true;
    }

    @Override
    public Object b() {
        return get();
    }

    public SignChartAdapter_Factory(dagger.a<SignChartAdapter> low, javax.a.a<Context> contextProvider) {
        if (!($assertionsOff || low != null)) {
            throw new AssertionError();
        } else {
            this.provider = low;
            if (!($assertionsOff || contextProvider != null)) {
                throw new AssertionError();
            } else {
                this.contextProvider = contextProvider;
            }
        }
    }

    public SignChartAdapter get() {
        // Each call creates a new adapter instance.
        return MembersInjectors.a(this.provider, new SignChartAdapter(this.contextProvider.b()));
    }

    public static dagger.internal.b<SignChartAdapter> create(dagger.a<SignChartAdapter> low, javax.a.a<Context> contextProvider) {
        return new SignChartAdapter_Factory(low, contextProvider);
    }
}
