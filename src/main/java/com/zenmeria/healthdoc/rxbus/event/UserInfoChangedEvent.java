package com.zenmeria.healthdoc.rxbus.event;

/**
 * Posted on the app's event bus when the logged-in user's data has changed.
 */
public class UserInfoChangedEvent {
}
