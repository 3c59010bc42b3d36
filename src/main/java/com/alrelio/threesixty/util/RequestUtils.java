/*
 * Subscribes an Rx Observable of API responses and routes each result to an ApiCallback under a
 * caller-chosen tag. All overloads funnel into the five-argument subscribe, which runs the
 * upstream on the IO scheduler and delivers on the UI scheduler. Each emitted AlrelioResponse goes
 * to onSuccess or onFailure by its isSuccess flag, and errors go to onError. Normal completion
 * hands the observer to deleteSubscriberOnComplete.
 */
package com.alrelio.threesixty.util;

import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.webservice.ApiCallback;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.HashMap;

public class RequestUtils {

    /**
     * Base callback in which onFailure and deleteSubscriberOnComplete do nothing and onError only
     * logs. onSuccess is left for subclasses to write.
     */
    public abstract static class ResponseCallbackAdapter implements ApiCallback {

        @Override
        public void onFailure(String apiTag, AlrelioResponse response, HashMap<String, Object> details) {
        }

        @Override
        public void onError(String apiTag, Throwable error, HashMap<String, Object> details) {
            com.orhanobut.logger.Logger.e(error, error.getMessage());

        }

        @Override
        public void deleteSubscriberOnComplete(String apiTag, Disposable disposable) {

        }
    }

    public static Disposable subscribe(String apiTag, Observable observable,
                                        SchedulerProvider schedulerProvider, ApiCallback apiCallback) {
        // The cast selects the HashMap overload, since a bare null would match both five-argument
        // overloads and fail to compile.
        return subscribe(apiTag, observable, schedulerProvider, apiCallback, (HashMap<String, Object>) null);
    }

    public static Disposable subscribe(String apiTag, Observable observable,
                                        SchedulerProvider schedulerProvider, ApiCallback apiCallback, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return subscribe(apiTag, observable, schedulerProvider, apiCallback, null, compositeDisposable);
    }

    public static Disposable subscribe(String apiTag, Observable observable,
                                        SchedulerProvider schedulerProvider, ApiCallback apiCallback, HashMap<String, Object> details,
                                        io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        // compositeDisposable is only queried, at once on the calling thread, before the
        // observable is subscribed.
        if (compositeDisposable != null) {
            compositeDisposable.isDisposed();
        }
        return subscribe(apiTag, observable, schedulerProvider, apiCallback, details);
    }

    public static Disposable subscribe(String apiTag, Observable observable,
                                        SchedulerProvider schedulerProvider, ApiCallback apiCallback, HashMap<String, Object> details) {

        // The returned Disposable cancels the subscription. details is passed unchanged, possibly
        // null, to every callback.
        return (Disposable) observable.subscribeOn(schedulerProvider.provideIoScheduler())
                .observeOn(schedulerProvider.provideUiScheduler())
                .subscribeWith(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        // Every emitted item must be a AlrelioResponse; any other type throws
                        // ClassCastException here.
                        handleResponse((AlrelioResponse) o);
                    }

                    public void handleResponse(AlrelioResponse alrelioResponse) {
                        // A failed response also has its message logged after onFailure runs.
                        if (alrelioResponse.isSuccess()) {
                            apiCallback.onSuccess(apiTag, alrelioResponse, details);
                        } else {
                            apiCallback.onFailure(apiTag, alrelioResponse, details);
                            com.orhanobut.logger.Logger.d(alrelioResponse.getMsg(), new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.orhanobut.logger.Logger.d(apiTag, "error: " + e.getStackTrace());
                        // After an error, Rx delivers no onComplete, so deleteSubscriberOnComplete
                        // runs only when the stream finishes normally.
                        apiCallback.onError(apiTag, e, details);
                        com.orhanobut.logger.Logger.d("Localized msg: " + e.getLocalizedMessage(), new Object[0]);
                        com.orhanobut.logger.Logger.d(e.getMessage(), new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                        // The observer passes itself, so the callback gets the same Disposable
                        // that subscribe returned.
                        apiCallback.deleteSubscriberOnComplete(apiTag, this);
                    }

                });
    }
}
