package com.alrelio.threesixty.base.presenter;

import android.content.Context;

import com.a.b.e;

import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.webservice.ApiCallback;

import java.util.HashMap;

/**
 * Base for presenters. Each instance owns its own compositeDisposable, which is created in the
 * constructor and never replaced.
 */
public abstract class BasePresenter implements ApiCallback {

    protected AlrelioApi dataSource;
    protected SchedulerProvider schedulerProvider;
    protected final io.reactivex.b.a_2 compositeDisposable;
    protected final MvpView view;
    protected final Context context;

    public BasePresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider,MvpView view, Context context) {
        this.dataSource = dataSource;
        this.schedulerProvider = schedulerProvider;
        compositeDisposable = new io.reactivex.b.a_2();
        this.view = view;
        this.context = context;
    }

    /**
     * Calls b() on the whole compositeDisposable, not on a single tag's disposable.
     */
    public void dispose() {
        compositeDisposable.b();
    }

    @Override
    public void deleteSubscriberOnComplete(String tag, io.reactivex.b.b_2 disposable) {
        compositeDisposable.b(disposable);
    }

    /**
     * This only logs. The params are ignored and the view is not told about the error. If the
     * throwable has no message, the logged text ends with "null".
     */
    @Override
    public void onError(String tag, Throwable throwable, HashMap<String, Object> params) {
        e.a(throwable, tag, "onNext: Failed -- " + tag + " : " + throwable.getMessage());
    }

}
