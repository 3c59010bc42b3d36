/*
 * Stand-in for Google Play services on the device (play-services-base):
 * com.google.android.gms.common.api.PendingResult, the answer to a call. The stand-in works the
 * answer out when it is asked for: await() on the calling thread, setResultCallback() on the main
 * thread (posted to a Handler on the main looper), as Play services delivers callbacks.
 * Only the members the app calls.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public class PendingResult<R extends Result> {

    private final Supplier<R> answer;

    public PendingResult(Supplier<R> answer) {
        this.answer = answer;
    }

    public R await(long time, TimeUnit units) {
        return answer.get();
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(answer.get()));
    }
}
