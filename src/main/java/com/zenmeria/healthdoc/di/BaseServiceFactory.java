/*
 * Factory that gets the event bus from AppModule and refuses a null result; DaggerAppComponent
 * wraps it so the bus is fetched once.
 */
package com.zenmeria.healthdoc.di;

import com.zenmeria.base.bus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseServiceFactory implements Factory<EventBus> {
    private final AppModule module;

    public BaseServiceFactory(AppModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module fails later,
        // on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public EventBus get() {
        // A null from provideBaseService throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideBaseService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventBus> create(AppModule module) {
        return new BaseServiceFactory(module);
    }
}
