package com.alrelio.threesixty.util;

import io.reactivex.b.b_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Subjects are keyed by string and disposables by subscriber in plain HashMaps, so calls must stay
 * on one thread.
 */
public final class RxBus {

    private static final Map<String, io.reactivex.i.a_2<Object>> subjects = new HashMap<>();
    private static final Map<Object, io.reactivex.b.a_2> disposables = new HashMap<>();

    /**
     * Created on first use by either subscribe2 or post, so posting to an unused key creates it.
     */
    private static io.reactivex.i.a_2<Object> getSubject(String subjectKey) {
        io.reactivex.i.a_2<Object> subject = subjects.get(subjectKey);
        if (subject == null) {
            subject = io.reactivex.i.a_2.a();
            subject.subscribeOn(io.reactivex.a.b.a_2.a());
            subjects.put(subjectKey, subject);
        }
        return subject;
    }

    private static io.reactivex.b.a_2 getDisposables(Object subscriber) {
        io.reactivex.b.a_2 disposables = RxBus.disposables.get(subscriber);
        if (disposables == null) {
            disposables = new io.reactivex.b.a_2();
            RxBus.disposables.put(subscriber, disposables);
        }
        return disposables;
    }

    @SuppressWarnings("all")
    public static void subscribe2(String subjectKey, Object subscriber, io.reactivex.c.f<Object> consumer) {
        io.reactivex.i.a_2<Object> subject = getSubject(subjectKey);
        b_2 disposable = subject.subscribe(consumer);
        getDisposables(subscriber).a(disposable);
    }

    public static void unsubscribeAll(Object subscriber) {
        // Removing before disposing lets the same subscriber subscribe again later with a fresh
        // container.
        io.reactivex.b.a_2 disposables = RxBus.disposables.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public static void post(String subjectKey, Object object) {
        getSubject(subjectKey).onNext(object);
    }

}
