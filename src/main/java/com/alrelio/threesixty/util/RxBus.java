/*
 * Implements an event bus keyed by string: post pushes an object into the PublishSubject for that
 * key, and every consumer subscribed to that key receives it. Subscriptions are grouped per
 * subscriber object so that unsubscribeAll can dispose all of them at once. Both maps are static,
 * and subjects are never removed from theirs.
 */
package com.alrelio.threesixty.util;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public final class RxBus {

    private static final Map<String, io.reactivex.subjects.PublishSubject<Object>> subjects = new HashMap<>();
    /**
     * Keys are compared with the subscriber's equals and hashCode.
     */
    private static final Map<Object, io.reactivex.disposables.CompositeDisposable> disposables = new HashMap<>();

    /**
     * Created on first use by either subscribe or post, so posting to an unused key creates it.
     */
    private static io.reactivex.subjects.PublishSubject<Object> getSubject(String subjectKey) {
        io.reactivex.subjects.PublishSubject<Object> subject = subjects.get(subjectKey);
        if (subject == null) {
            subject = io.reactivex.subjects.PublishSubject.create();
            subject.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            subjects.put(subjectKey, subject);
        }
        return subject;
    }

    private static io.reactivex.disposables.CompositeDisposable getDisposables(Object subscriber) {
        io.reactivex.disposables.CompositeDisposable disposables = RxBus.disposables.get(subscriber);
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
            RxBus.disposables.put(subscriber, disposables);
        }
        return disposables;
    }

    @SuppressWarnings("all")
    public static void subscribe(String subjectKey, Object subscriber, io.reactivex.functions.Consumer<Object> consumer) {
        io.reactivex.subjects.PublishSubject<Object> subject = getSubject(subjectKey);
        // A PublishSubject delivers only items posted after this point. Subscribing twice with the
        // same key and subscriber adds a second subscription, so the consumer then runs twice for
        // each post.
        Disposable disposable = subject.subscribe(consumer);
        getDisposables(subscriber).add(disposable);
    }

    public static void unsubscribeAll(Object subscriber) {
        // Removing before disposing means a later subscribe by the same subscriber starts a fresh
        // group; a subscriber that was never registered is ignored.
        io.reactivex.disposables.CompositeDisposable disposables = RxBus.disposables.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public static void post(String subjectKey, Object object) {
        // If nothing is subscribed to the key, the item is dropped, because a PublishSubject keeps
        // no history.
        getSubject(subjectKey).onNext(object);
    }

}
