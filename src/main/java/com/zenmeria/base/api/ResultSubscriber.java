/*
 * Delivers a mapped request result to a Callback and turns any error into an ApiException first.
 */
package com.zenmeria.base.api;

import rx.Subscriber;

public class ResultSubscriber<T> extends Subscriber<T> {

    private Callback callback;

    ResultSubscriber(ResultMapper mapper) {
        callback = mapper.getCallback();
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Left empty because Callback has no completion hook.
     */
    @Override
    public void onCompleted() {
    }

    /**
     * An ApiException thrown by ResultMapper keeps its server code here; other errors get code 0.
     */
    @Override
    public void onError(Throwable e) {
        com.orhanobut.logger.Logger.e(e,"BaseSubscriber");

        if (callback != null) {
            callback.onError(ApiException.handleException(e));
        }
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }


}
