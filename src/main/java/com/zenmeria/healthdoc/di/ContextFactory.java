/*
 * Factory that gets the application context from AppModule and refuses a null result;
 * DaggerAppComponent wraps it so the context is fetched once.
 */
package com.zenmeria.healthdoc.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        // A null from provideContext throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new ContextFactory(module);
    }
}
