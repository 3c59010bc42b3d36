/*
 * Supplies RxJava schedulers: the shared IO pool for blocking work and Android's main thread for
 * UI.
 */
package com.alrelio.threesixty.base.scheduler;

import io.reactivex.Scheduler;

public class SchedulerProvider {

    public Scheduler provideIoScheduler() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    public Scheduler provideUiScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
