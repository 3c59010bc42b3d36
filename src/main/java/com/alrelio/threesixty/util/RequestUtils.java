package com.alrelio.threesixty.util;

import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.webservice.ApiCallback;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import io.reactivex.b.b_2;
import io.reactivex.f_2;

import java.util.HashMap;

public class RequestUtils {

    /**
     * Subclasses must still supply onSuccess. The failure and completion hooks do nothing by
     * default, and errors are only logged.
     */
    public abstract static class ResponseCallbackAdapter implements ApiCallback {

        @Override
        public void onFailure(String apiTag, AlrelioResponse response, HashMap<String, Object> details) {
        }

        @Override
        public void onError(String apiTag, Throwable error, HashMap<String, Object> details) {
            com.a.b.e.a(error, error.getMessage());

        }

        @Override
        public void deleteSubscriberOnComplete(String apiTag, b_2 disposable) {

        }
    }

    public static b_2 subscribe(String apiTag, f_2 observable,
                                        SchedulerProvider schedulerProvider, ApiCallback apiCallback) {
        // Overloads without details pass null, which is handed to every callback.
        return subscribe(apiTag, observable, schedulerProvider, apiCallback, (HashMap<String, Object>) null);
    }

    public static b_2 subscribe(String apiTag, f_2 observable,
                                        SchedulerProvider schedulerProvider, ApiCallback apiCallback, io.reactivex.b.a_2 action) {
        return subscribe(apiTag, observable, schedulerProvider, apiCallback, null, action);
    }

    public static b_2 subscribe(String apiTag, f_2 observable,
                                        SchedulerProvider schedulerProvider, ApiCallback apiCallback, HashMap<String, Object> details,
                                        io.reactivex.b.a_2 action) {
        // The action runs at once on the calling thread, before the observable is subscribed.
        if (action != null) {
            action.b();
        }
        return subscribe(apiTag, observable, schedulerProvider, apiCallback, details);
    }

    public static b_2 subscribe(String apiTag, f_2 observable,
                                        SchedulerProvider schedulerProvider, ApiCallback apiCallback, HashMap<String, Object> details) {

        return (b_2) observable.b(schedulerProvider.provideUiScheduler())
                .a(schedulerProvider.provideIoScheduler())
                .c(new io.reactivex.j.a_2() {
                    @Override
                    public void onNext(Object o) {
                        // Every emitted item must be a AlrelioResponse; any other type throws
                        // ClassCastException here.
                        handleResponse((AlrelioResponse) o);
                    }

                    public void handleResponse(AlrelioResponse alrelioResponse) {
                        // isSuccess() alone picks onSuccess or onFailure for the item.
                        if (alrelioResponse.isSuccess()) {
                            apiCallback.onSuccess(apiTag, alrelioResponse, details);
                        } else {
                            apiCallback.onFailure(apiTag, alrelioResponse, details);
                            com.a.b.e.a(alrelioResponse.getMsg(), new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        com.a.b.e.a(apiTag, "error: " + e1.getStackTrace());
                        apiCallback.onError(apiTag, e1, details);
                        com.a.b.e.a("Localized msg: " + e1.getLocalizedMessage(), new Object[0]);
                        com.a.b.e.a(e1.getMessage(), new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                        // The observer passes itself so that the callback can drop it once the
                        // stream completes.
                        apiCallback.deleteSubscriberOnComplete(apiTag, this);
                    }

                });
    }
}
