/*
 * Emits a countdown in seconds from time down to 0, observed on the main thread. The interval
 * ticks n = 0, 1, 2… are mapped to time − n and cut off after time + 1 items, so time 3 gives 3,
 * 2, 1, 0, with the first value emitted at once.
 */
package com.zenmeria.base.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class CountdownUtils {

    public static Observable<Integer> countdown(int time) {
        // Negative input becomes 0, which gives a single 0.
        if (time < 0) time = 0;
        final int countTime = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {

                    public Integer call(Long increaseTime) {
                        return countTime - increaseTime.intValue();
                    }
                }).take(countTime + 1).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
