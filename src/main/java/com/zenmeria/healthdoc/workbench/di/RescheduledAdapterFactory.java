/*
 * Supplies the list adapter for rescheduled entries. get() forwards to provideAdapter(), which
 * asks RescheduledModule for a RescheduledAdapter and throws NullPointerException if the module
 * returns null. No user entity is needed here, so the factory holds only the module.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RescheduledAdapterFactory implements Factory<com.dl7.recycler.adapter.BaseQuickAdapter<RescheduledInfo>> {
    private final RescheduledModule module;

    public RescheduledAdapterFactory(RescheduledModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public com.dl7.recycler.adapter.BaseQuickAdapter<RescheduledInfo> get() {
        return provideAdapter();
    }

    public com.dl7.recycler.adapter.BaseQuickAdapter<RescheduledInfo> provideAdapter() {
        // The module builds a new adapter per call, so each get() returns its own instance.
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.dl7.recycler.adapter.BaseQuickAdapter<RescheduledInfo>> create(RescheduledModule module) {
        return new RescheduledAdapterFactory(module);
    }
}
