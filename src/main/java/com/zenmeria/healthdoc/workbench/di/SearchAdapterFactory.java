/*
 * Supplies the sign-audit search adapter. get() delegates to provideAdapter(), which calls
 * SearchModule.provideAdapter and throws NullPointerException with the message below if that
 * returns null.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditSearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAdapterFactory implements Factory<SignAuditSearchAdapter> {
    private final SearchModule module;

    public SearchAdapterFactory(SearchModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SignAuditSearchAdapter get() {
        return provideAdapter();
    }

    public SignAuditSearchAdapter provideAdapter() {
        // SearchModule creates a new SignAuditSearchAdapter on each call, so every get() returns a
        // distinct instance.
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignAuditSearchAdapter> create(SearchModule module) {
        return new SearchAdapterFactory(module);
    }
}
