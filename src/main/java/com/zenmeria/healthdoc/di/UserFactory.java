/*
 * Factory that gets the login user from AppModule and refuses a null result; DaggerAppComponent
 * wraps it so the user is fetched once.
 */
package com.zenmeria.healthdoc.di;

import com.zenmeria.healthdoc.bean.UserEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFactory implements Factory<UserEntity> {
    private final AppModule module;

    public UserFactory(AppModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module fails on the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public UserEntity get() {
        // A null from provideUser throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(
                module.provideUser(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserEntity> create(AppModule module) {
        return new UserFactory(module);
    }
}
