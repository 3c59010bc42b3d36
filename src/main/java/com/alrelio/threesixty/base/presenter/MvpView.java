/*
 * Contract through which presenters drive a screen's loading indicator and messages.
 * UploadListener is a separate nested callback that exposes a Context and a toast.
 */
package com.alrelio.threesixty.base.presenter;

import android.content.Context;

public interface MvpView<T> {

    interface UploadListener {
        Context getContext();

        void showToast(String msg);
    }

    public void showLoading();

    public void hideLoading();

    public void showMessage(String msg,boolean status);
}
