/*
 * Supplies the BaseQuickAdapter of SignAuditInfo rows from SignAuditModule. get() forwards to
 * provideAdapter(), which calls the module and throws NullPointerException if it returns null.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignAuditAdapterFactory implements Factory<com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo>> {
    private final SignAuditModule module;

    public SignAuditAdapterFactory(SignAuditModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo> get() {
        return provideAdapter();
    }

    public com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo> provideAdapter() {
        // The module passes the fragment's getActivity() to the adapter. Android returns null
        // there while the fragment is not attached, so this call belongs after attachment.
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo>> create(SignAuditModule module) {
        return new SignAuditAdapterFactory(module);
    }
}
