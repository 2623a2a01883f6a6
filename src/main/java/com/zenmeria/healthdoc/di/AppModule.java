/*
 * Holds the application, the event bus and the login user that BaseApplication passes in, and
 * hands them out through @Provides methods that ContextFactory, BaseServiceFactory and UserFactory
 * call. Each method returns the same stored object on every call.
 */
package com.zenmeria.healthdoc.di;

import android.content.Context;

import com.zenmeria.base.bus.EventBus;
import com.zenmeria.healthdoc.BaseApplication;
import com.zenmeria.healthdoc.bean.UserEntity;

import dagger.Provides;

public class AppModule {
    private final BaseApplication application;
    private final EventBus baseService;
    private UserEntity user;

    public AppModule(BaseApplication application, EventBus baseService, UserEntity user) {
        this.application = application;
        this.baseService = baseService;
        this.user = user;
    }

    /**
     * Context
     */
    @Provides
    Context provideContext() {
        // Hands out the application context, not the BaseApplication object itself.
        return application.getApplicationContext();
    }

    /**
     * EventBus
     */
    @Provides
    EventBus provideBaseService() {
        return baseService;
    }

    /**
     * user
     */
    @Provides
    UserEntity provideUser() {
        return user;
    }
}
