/*
 * Base for presenters. It holds an AlrelioApi, a SchedulerProvider, the MvpView and a Context, and
 * tracks RxJava subscriptions in one CompositeDisposable. As an ApiCallback, it drops a finished
 * call's disposable from that composite and logs failed calls under their tag.
 */
package com.alrelio.threesixty.base.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;

import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.webservice.ApiCallback;

import java.util.HashMap;

public abstract class BasePresenter implements ApiCallback {

    protected AlrelioApi dataSource;
    protected SchedulerProvider schedulerProvider;
    protected final io.reactivex.disposables.CompositeDisposable compositeDisposable;
    protected final MvpView view;
    protected final Context context;

    public BasePresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider,MvpView view, Context context) {
        this.dataSource = dataSource;
        this.schedulerProvider = schedulerProvider;
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        this.view = view;
        this.context = context;
    }

    /**
     * Calls dispose() on the whole compositeDisposable, not on a single tag's disposable.
     */
    public void dispose() {
        // After this call the composite stays disposed, and anything added later is disposed at
        // once, so the presenter cannot start new subscriptions.
        compositeDisposable.dispose();
    }

    @Override
    public void deleteSubscriberOnComplete(String tag, io.reactivex.disposables.Disposable disposable) {
        // CompositeDisposable.remove also disposes what it removes. The tag is not used here.
        compositeDisposable.remove(disposable);
    }

    @Override
    public void onError(String tag, Throwable throwable, HashMap<String, Object> params) {
        // Only logs the failure. The view is not told about it unless a subclass overrides this.
        Logger.e(throwable, tag, "onNext: Failed -- " + tag + " : " + throwable.getMessage());
    }

}
