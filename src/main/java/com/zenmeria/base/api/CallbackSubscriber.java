/*
 * Forwards each Rx event of a subscription one to one to a ProgressCallback, so a download's
 * start, items, errors and completion reach it.
 */
package com.zenmeria.base.api;

import rx.Subscriber;

public class CallbackSubscriber<T> extends Subscriber<T> {

    private ProgressCallback callback;

    /**
     * A null callback is allowed; every event is then dropped.
     */
    public CallbackSubscriber(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onCompleted() {
        if (callback != null) {
            callback.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.onNext(t);
        }
    }
}
