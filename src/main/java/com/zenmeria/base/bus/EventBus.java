package com.zenmeria.base.bus;

import java.util.IdentityHashMap;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.CompositeSubscription;

public class EventBus {

    /**
     * The serialized wrapper lets post be called from several threads at once without breaking the
     * single-threaded delivery that subscribers expect.
     */
    private SerializedSubject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * Each subscriber sees only events whose runtime type matches eventType, so one subject
     * carries every kind of event.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    public <T> Subscription subscribeEvent(Class<T> eventType, Action1<T> onSuccess,
                               Action1<Throwable> onError) {
        return toObservable(eventType)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .subscribe(onSuccess, onError);
    }

    private IdentityHashMap<Object, CompositeSubscription> subscriptions;

    // 添加事件订阅者
    public void register(Object tag, Subscription subscription) {

        if (subscriptions == null) {

            subscriptions = new IdentityHashMap<>();
        }

        // Subscriptions are grouped by the tag instance, so two live objects of the same class keep
        // their own groups.
        Object key = tag;


        // A second register for the same tag adds to the existing group instead of replacing it.
        if (subscriptions.get(key) != null) {

            subscriptions.get(key).add(subscription);
        } else {

            CompositeSubscription subList = new CompositeSubscription();

            subList.add(subscription);

            subscriptions.put(key, subList);
        }
    }

    // 移除某个订阅者
    public void unregister(Object tag) {

        if (subscriptions == null) {

            return;
        }

        // Unregistering drops every subscription filed under this tag, and no other instance's.
        Object key = tag;

        if (!subscriptions.containsKey(key)) {

            return;
        }

        if (subscriptions.get(key) != null) {

            subscriptions.get(key).unsubscribe();
        }
        subscriptions.remove(key);
    }
}
