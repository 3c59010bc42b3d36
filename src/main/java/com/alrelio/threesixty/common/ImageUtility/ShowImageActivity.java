/*
 * Full-screen image viewer driven by Intent extras. readExtras loads the image path, document id,
 * rank, type code and flags; initComponent then hides the Yes button for read-only use and loads
 * the image with Picasso, from a URL or from a local file, into a zoomable view. Back, No or a tap
 * on the container return RESULT_OK with action "close". Yes returns action "delete" and,
 * depending on the "type" code, calls the presenter's cancel, complete or start method with the
 * document id, type and rank. The loading and message callbacks of ImageUtilityView do nothing
 * here.
 */
package com.alrelio.threesixty.common.ImageUtility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.common.customviews.TouchImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import javax.inject.Inject;

public class ShowImageActivity extends BaseActivity implements ImageUtilityContracts.ImageUtilityView {

    @BindView(R.id.ivDialogImage)
    TouchImageView ivDialogImage;

    @BindView(R.id.btnNo)
    Button btnNo;

    @BindView(R.id.btnYes)
    Button btnYes;

    @BindView(R.id.loader)
    AVLoadingIndicatorView loader;

    /**
     * readExtras replaces the "" default with getStringExtra, which is null when the "image" extra
     * is missing; initComponent then loads nothing.
     */
    private String imagePath = "";
    private int docId;
    private int documentRank;
    /**
     * Defaults to -1 when "type" is missing, which matches no case in delete.
     */
    private int actionType;
    private String documentType;
    private boolean isReadOnly;
    /**
     * When true, delete finishes the activity right away, though the presenter call after it still
     * runs.
     */
    private boolean isLocale;

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    @Override
    protected MvpView getMvpView() {
        // The activity itself is the view the injected presenter drives.
        return this;
    }

    @Inject
    ShowImagePresenter presenter;

    @Inject
    Picasso picasso;


    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_show_image);
        baseToolbar.setVisibility(View.GONE);
        initComponent();
    }

    public void initComponent() {
        // The extras must be read before isReadOnly and imagePath are checked below.
        readExtras();
        if (isReadOnly)
            btnYes.setVisibility(View.GONE);

        if (imagePath != null && (imagePath.contains("https://") || imagePath.contains("http://"))) {
            picasso.load(imagePath)
                    .noFade()
                    .placeholder(createPlaceholderDrawable())
                    .into(ivDialogImage, createPicassoCallback());
        } else if (imagePath != null) {
            File imageFile = new File(imagePath);
            picasso.load(imageFile)
                    .noFade()
                    .into(ivDialogImage, createPicassoCallback());
        }
    }

    private void readExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra("image");
            // Missing id and rank extras default to 0.
            docId = intent.getIntExtra("docID", 0);
            documentRank = intent.getIntExtra("documentRank", 0);
            actionType = intent.getIntExtra("type", -1);
            documentType = intent.getStringExtra("documentType");
            isReadOnly = intent.getBooleanExtra("IsReadOnly", false);
            isLocale = intent.getBooleanExtra("IsLocale", false);
        }
    }

    @OnClick(R.id.rvImageContatiner)
    public void dismiss() {
        onBackPressed();
    }

    @OnClick(R.id.btnNo)
    public void close() {
        onBackPressed();
    }

    @Override
    public void showMessage(String message, boolean isErrorMSg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Does not call super; it puts the path and "close" into the result, then ActivityCompat runs
     * the exit transition where the platform supports it and otherwise just finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("image", imagePath);
        intent.putExtra("action", "close");
        setResult(Activity.RESULT_OK, intent);
        android.support.v4.app.ActivityCompat.finishAfterTransition(this);
    }


    @OnClick(R.id.btnYes)
    public void delete() {
        // The result is set before any presenter call, so it is the one delivered whenever the
        // activity finishes.
        Intent intent = new Intent();
        intent.putExtra("image", imagePath);
        intent.putExtra("action", "delete");
        setResult(Activity.RESULT_OK,intent);
        if (isLocale)
            finish();
        // Type codes 0, 1 and 2 map to cancel, complete and start; any other value only sets the
        // result.
        switch (actionType) {
            case 0:
                performCancelAction();
                break;
            case 1:
                performCompleteAction();
                break;
            case 2:
                performStartAction();
                break;
        }
    }

    private void performCancelAction() {
        presenter.onCancel(docId,documentType,documentRank);
    }

    private void performCompleteAction() {
        presenter.onComplete(docId, documentType, documentRank);
    }

    private void performStartAction() {
        presenter.onStart(docId, documentType,documentRank);
    }

    /**
     * Only a successful load hides the loader; on an error it stays as it was.
     */
    private Callback createPicassoCallback() {
        return new Callback() {
            @Override
            public void onSuccess() {
                loader.hide();
            }

            @Override
            public void onError() {

            }
        };
    }

    private Drawable createPlaceholderDrawable() {
        // Draws nothing; getOpacity reports TRANSLUCENT so nothing behind it is treated as
        // covered.
        return new Drawable() {
            @Override
            public void draw(Canvas canvas) {
            }

            @Override
            public void setAlpha(int alpha) {
                // Intentionally left empty
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                // Intentionally left empty
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }



}
