/*
 * Receives the start, the mapped value, or an ApiException of one request.
 */
package com.zenmeria.base.api;

public abstract class Callback<T> {

    public void onStart() {}

    public void onError(ApiException e) {}

    public abstract void onSuccess(T t);

    }
