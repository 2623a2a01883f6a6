/*
 * Declares the three app-wide objects, context, event bus and user, that DaggerAppComponent
 * supplies.
 */
package com.zenmeria.healthdoc.di;

import android.content.Context;

import com.zenmeria.base.bus.EventBus;
import com.zenmeria.healthdoc.bean.UserEntity;

public interface AppComponent {

    Context getContext();

    EventBus getBaseService();

    UserEntity getUser();
}
