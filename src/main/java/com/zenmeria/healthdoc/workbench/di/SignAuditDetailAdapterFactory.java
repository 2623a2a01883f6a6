/*
 * Supplies the member adapter for the sign-audit detail screen. get() delegates to
 * provideAdapter(), which asks SignAuditDetailModule for a SignAuditDetailMemberAdapter and
 * null-checks it.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditDetailMemberAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignAuditDetailAdapterFactory implements Factory<SignAuditDetailMemberAdapter> {
    private final SignAuditDetailModule module;

    public SignAuditDetailAdapterFactory(SignAuditDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SignAuditDetailMemberAdapter get() {
        return provideAdapter();
    }

    public SignAuditDetailMemberAdapter provideAdapter() {
        // Every call creates a new adapter bound to the module's activity. A null from the module
        // becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignAuditDetailMemberAdapter> create(SignAuditDetailModule module) {
        return new SignAuditDetailAdapterFactory(module);
    }
}
