/*
 * Bottom-sheet picker that lets the user take a photo or choose one from the gallery and hands the
 * result back as a scaled Bitmap. Tapping camera or gallery goes through PermissionUtils, then
 * starts either the capture intent, which writes into a new file under DCIM/Camera, or a content
 * chooser. onActivityResult routes by request code to a handler that decodes the image, runs it
 * through AppUtils.scaleBitmap, stores it in the static result and finishes with RESULT_OK.
 * imagePath is the state shared between createImageFile and handleCameraResult. Tapping outside,
 * close or back finishes with the same fade transition.
 */
package com.alrelio.threesixty.common.ImageUtility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.common.constants.AppConstants;
import com.alrelio.threesixty.util.AppUtils;
import com.alrelio.threesixty.util.PermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtilityActivity extends BaseActivity{


    /**
     * The picked bitmap is handed back through this static field, not through the result Intent;
     * callers read it after RESULT_OK, and onCreate clears it so an image from an earlier launch
     * is not returned.
     */
    public static Bitmap result=null;
    /**
     * Request codes that onActivityResult uses to tell camera results from gallery results.
     */
    private final int  CAMERA_REQUEST_CODE=1;
    private final int GALLERY_REQUEST_CODE=2;


    /**
     * Holds "file:" plus the absolute path of the capture file; an empty string means no file was
     * created.
     */
    private String imagePath;

    @BindView(R.id.bottom_sheet) NestedScrollView bottom_sheet;


    @Override
    protected boolean usesCalligraphy() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Same fade pair as finishWithAnimation, so the sheet fades in and out alike.
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);

        setContentView(R.layout.activity_image_utility);

        baseToolbar.setVisibility(View.GONE);

        result=null;

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_up_bottom);
        // bottomSheet is the injected BottomSheetLayout, while bottom_sheet is the bound
        // NestedScrollView that slides up.
        bottomSheet.setVisibility(View.VISIBLE);
        bottom_sheet.setAnimation(anim);

        bottom_sheet.startAnimation(anim);


    }

    @Override
    protected MvpView getMvpView() {
        // Returns null because this screen has no presenter view.
        return null;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }




    private void showError(String error, boolean isErrorMsg) {
        showToast(error, Toast.LENGTH_SHORT, isErrorMsg);
    }

    /**
     * Taps on the empty area and on the main content both close the picker.
     */
    @OnClick({R.id.svEmptyScreen, R.id.main_content})
    public void emptyScreenClicked() {
        finishWithAnimation();
    }

    @OnClick(R.id.tvClose)
    public void closeActivity() {

        finishWithAnimation();
    }


    @OnClick(R.id.tvCameraClick)
    public void clickedCamera(){
        // openCamera runs through PermissionUtils.runWithPermissions with the permissions listed
        // in AppConstants.permissions.
        PermissionUtils.runWithPermissions(this, AppConstants.permissions,()->openCamera());
    }

    @OnClick(R.id.tvGallery)
    public void clickedGallery(){
        PermissionUtils.runWithPermissions(this,AppConstants.permissions,()->openGallery());
    }



    private void openCamera() {
        dispatchTakePictureIntent();
    }


    private void openGallery() {
        Intent chooseFileIntent = new Intent();
        chooseFileIntent.setType("image/*");
        chooseFileIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(chooseFileIntent,"Select File"), GALLERY_REQUEST_CODE);
    }

    private void dispatchTakePictureIntent() {
        Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to handle the capture intent, the method returns without doing anything.
        if (cameraintent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();

            } catch (IOException ex) {
                ex.printStackTrace();
                // If the file cannot be created, no camera is started.
                return;
            }
            if (photoFile != null) {
                // The authority must match a FileProvider declared for the app, and DCIM/Camera
                // must be covered by its paths, or getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(context, "com.oneplus.threesixty.provider", photoFile);
                // With EXTRA_OUTPUT the camera writes the full image into the file, which is why
                // handleCameraResult reads imagePath instead of the returned Intent.
                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraintent, CAMERA_REQUEST_CODE);
            } else {
                com.orhanobut.logger.Logger.d("File not created");
            }
        }
    }

    private File createImageFile() throws IOException {

        // Cleared first, so if createTempFile throws, handleCameraResult sees an empty path and
        // shows an error.
        imagePath = "";

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, giving a prefix of the
        // form JPEG_yyyyMMdd_HHmmss_.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!storageDir.exists())
            storageDir.mkdirs();
        // createTempFile adds a unique number before ".jpg", so two shots taken in the same second
        // do not collide.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The "file:" scheme lets Uri.parse and getPath in handleCameraResult recover the plain
        // absolute path.
        imagePath = "file:" + image.getAbsolutePath();



        return image;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result leaves the picker open, and unknown request codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GALLERY_REQUEST_CODE) {
                handleGalleryResult(data);
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                        handleCameraResult(data);
            }
        }
    }



    private void handleGalleryResult(Intent data) {

        if (data != null) {
            Bitmap bitmapImage = null;


            try {
                // An IOException while decoding returns without any message to the user.
                bitmapImage = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }


            if (bitmapImage != null) {
                // Gallery images go through the same scaleBitmap call with 720 as camera images.
                bitmapImage=AppUtils.scaleBitmap(bitmapImage,720);
               setResultBitmap(bitmapImage);
            } else {
                showError(getString(R.string.unable_to_get_image), true);
            }

        } else {
            showError(getString(R.string.unable_to_get_image), true);
        }
    }



    private void handleCameraResult(Intent data) {

        com.orhanobut.logger.Logger.d("path" + imagePath);
        // TextUtils.isEmpty treats both null and the empty string as no path.
        if (TextUtils.isEmpty(imagePath)) {
            showError("Unable to get an image", true);
        } else {
            Uri cameraImage = Uri.parse(imagePath);
            if (cameraImage != null) {
                // getPath drops the "file:" scheme, leaving the absolute file path.
                File file = new File(cameraImage.getPath());
                try {
                    InputStream inputStream = new FileInputStream(file);
                    Bitmap bm = BitmapFactory.decodeStream(inputStream);

                    if (bm != null) {

                        bm = AppUtils.scaleBitmap(bm, 720);

                         com.orhanobut.logger.Logger.d("Came to Camera");
                         setResultBitmap(bm);
                    } else {
                        showError("Unable to get an image", true);
                    }

                } catch (FileNotFoundException e) {
                    showError("Unable to get an image", true);
                }
            }
        }


    }


    /**
     * The result carries no Intent data; the bitmap travels only through the static field.
     */
    private void setResultBitmap(Bitmap bm){
        result=bm;
        setResult(Activity.RESULT_OK);
        finishWithAnimation();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity; finishWithAnimation then applies
        // the fade.
        super.onBackPressed();
        finishWithAnimation();
    }

    private void finishWithAnimation() {
        finish();
        // The transition is set right after finish() so that it applies to this activity's exit.
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
    }



}
