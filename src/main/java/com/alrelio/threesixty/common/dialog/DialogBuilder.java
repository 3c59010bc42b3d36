/*
 * Collects dialog settings through chained setters and passes them to OneDialog, whose constructor
 * shows the dialog at once, so build() both creates and displays it. Each create() call replaces
 * the static instance and context. getInstance() returns the builder from the latest create(), and
 * dismiss() closes whichever OneDialog was shown last.
 */
package com.alrelio.threesixty.common.dialog;

import android.content.Context;

public class DialogBuilder {
    private static Context appContext;
    private static DialogBuilder instance;
    private String title, content, loadingMessage, positiveText, negativeText, imageUrl;
    /**
     * Defaults to true. OneDialog forces it off while a loading message is shown.
     */
    private boolean cancelable = true;
    private DialogListener listener;

    public static DialogBuilder create(Context context) {
        instance = new DialogBuilder();
        appContext = context;
        return instance;
    }

    public DialogBuilder setTitle(String str) {
        title = str;
        return this;
    }

    // TO ALLOW OR RESTRICT DISMISSAL ON CLICK OUTSIDE
    public DialogBuilder setCancelable(boolean flag) {
        cancelable = flag;
        return this;
    }

    public DialogBuilder setContent(String str) {
        content = str;
        return this;
    }

    public DialogBuilder setLoadingMessage(String str) {
        loadingMessage = str;
        return this;
    }

    public DialogBuilder setPositiveText(String str) {
        positiveText = str;
        return this;
    }

    public DialogBuilder setNegativeText(String str) {
        negativeText = str;
        return this;
    }

    public DialogBuilder setListener(DialogListener dialogListener) {
        listener = dialogListener;
        return this;
    }

    public static DialogBuilder getInstance() {
        return instance;
    }

    public OneDialog build() {
        return new OneDialog(appContext, title, content, loadingMessage, imageUrl,
                cancelable, positiveText, negativeText, listener);
    }

    /**
     * Works on OneDialog's static field, so any builder closes the same dialog. Nothing happens if
     * none is showing.
     */
    public void dismiss() {
        if (OneDialog.dialog != null && OneDialog.dialog.isShowing()) OneDialog.dialog.dismiss();
    }
}
