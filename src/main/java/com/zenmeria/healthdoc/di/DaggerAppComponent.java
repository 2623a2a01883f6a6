/*
 * Implements AppComponent over a single AppModule: the Builder must receive a module, build
 * creates the component, and initialize wires one caching provider per factory. Because
 * DoubleCheck keeps the first value a factory returns, each getter hands back one shared object
 * for the life of the component, such as the user loaded at startup. The constructor is private,
 * so builder() is the only way in.
 */
package com.zenmeria.healthdoc.di;

import android.content.Context;

import com.zenmeria.base.bus.EventBus;
import com.zenmeria.healthdoc.bean.UserEntity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component built from one AppModule; each provider is wrapped by DoubleCheck.provider.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> contextProvider;

    private Provider<EventBus> baseServiceProvider;

    private Provider<UserEntity> userProvider;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // All three providers read from the same builder.module, which build has already checked
        // is set.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));

        this.baseServiceProvider = DoubleCheck.provider(BaseServiceFactory.create(builder.module));

        this.userProvider = DoubleCheck.provider(UserFactory.create(builder.module));
    }

    @Override
    public Context getContext() {
        // The first call runs ContextFactory and stores its result; later calls return the stored
        // context.
        return contextProvider.get();
    }

    @Override
    public EventBus getBaseService() {
        return baseServiceProvider.get();
    }

    @Override
    public UserEntity getUser() {
        return userProvider.get();
    }

    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public AppComponent build() {
            if (module == null) {
                // Calling build without module(...) throws here rather than leaving null
                // providers.
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder module(AppModule module) {
            // A null module is rejected here with NullPointerException, before build is reached.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
