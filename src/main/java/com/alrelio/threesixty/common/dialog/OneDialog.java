/*
 * Builds a dialog from onedialog_layout and shows it from the constructor. The static dialog field
 * holds the last one shown, and each new show() first dismisses it if it is still visible. Empty
 * texts hide their views. A loading message replaces the content text and adds a spinner.
 */
package com.alrelio.threesixty.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oneplus.threesixty.R;
import com.squareup.picasso.Picasso;

public class OneDialog {
    /**
     * Package-visible and static so that DialogBuilder.dismiss() can reach the last dialog shown.
     */
    static Dialog dialog;
    private final String title;
    private final Context context;
    private final String content;
    private final String loadingMessage;
    private final String imageUrl;
    private final boolean cancelable;
    private final String positiveText;
    private final String negativeText;
    private final DialogListener listener;

    OneDialog(final Context context, final String title, final String content
            , final String loadingMessage, final String imageUrl
            , final boolean cancelable, final String positiveText, final String negativeText, final DialogListener listener) {

        this.context = context;
        this.title = title;
        this.content = content;
        this.loadingMessage = loadingMessage;

        this.imageUrl = imageUrl;
        this.cancelable = cancelable;

        this.positiveText = positiveText;
        this.negativeText = negativeText;

        this.listener = listener;
        // show() reads every field, so all fields must be assigned before this call.
        show();
    }

    private void show() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.onedialog_layout);

        final ImageView icon = (ImageView) dialog.findViewById(R.id.ivDialogIcon);
        final TextView titleText = (TextView) dialog.findViewById(R.id.tvDialogTitle);
        final TextView contentText = (TextView) dialog.findViewById(R.id.tvDialogContent);
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.pbLoading);

        final Button oneButton = (Button) dialog.findViewById(R.id.btnOne);
        final Button twoButton = (Button) dialog.findViewById(R.id.btnTwo);
        // Made visible first so that the negativeText check below alone decides whether it is
        // shown.
        twoButton.setVisibility(View.VISIBLE);

        // Set again after the loading-message check, which can override this value.
        dialog.setCancelable(cancelable);

        if (!TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            // Content is wrapped in line breaks and parsed as HTML, so tags in it are rendered. If
            // content is empty, the view keeps its layout text.
            contentText.setText(Html.fromHtml("<br/> " + content + " <br/>"));
        }

        // SHOW ONLY LOADING MESSAGE //
        if (!TextUtils.isEmpty(loadingMessage)) {
            // Example: content "Saved" with loadingMessage "Please wait" shows only "Please wait"
            // and a spinner, and the dialog cannot be cancelled whatever cancelable was given.
            contentText.setText(Html.fromHtml("<br/> " + loadingMessage + " <br/>"));
            progressBar.setVisibility(View.VISIBLE);
            dialog.setCancelable(false);

        } else {
            progressBar.setVisibility(View.GONE);
            dialog.setCancelable(cancelable);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            oneButton.setText(positiveText);
        } else {
            oneButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            twoButton.setText(negativeText);
        } else {
            twoButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(context)
                    .load(imageUrl)
                    .centerCrop()
                    .fit()
                    .into(icon);
        } else {
            icon.setVisibility(View.GONE);
        }


        // Both buttons share one listener, so it has to tell them apart by the clicked view.
        if (listener != null) {
            oneButton.setOnClickListener(listener);
            twoButton.setOnClickListener(listener);
        }

        // Any exception from show() is printed and otherwise ignored. The static field still
        // refers to this Dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
