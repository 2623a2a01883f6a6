/*
 * Hands out ObjectionAdapter instances for the sign-audit detail screen. get() forwards to
 * provideObjectionAdapter(), which calls SignAuditDetailModule and throws NullPointerException if
 * the module returns null.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.workbench.ui.adapter.ObjectionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for ObjectionAdapter, from the module method provideObjectionAdapter.
 */
public final class SignAuditDetailHolderFactory implements Factory<ObjectionAdapter> {
    private final SignAuditDetailModule module;

    public SignAuditDetailHolderFactory(SignAuditDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ObjectionAdapter get() {
        return provideObjectionAdapter();
    }

    public ObjectionAdapter provideObjectionAdapter() {
        // Each call yields a new ObjectionAdapter, since the module constructs one per invocation
        // from its activity.
        return Preconditions.checkNotNull(module.provideObjectionAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ObjectionAdapter> create(SignAuditDetailModule module) {
        return new SignAuditDetailHolderFactory(module);
    }
}
