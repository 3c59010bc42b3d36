/*
 * Shows a QR code for the QRCode passed in the launching Intent. onCreate sets the layout and
 * reads the Parcelable extra. A missing or empty code only raises a toast. Otherwise the toolbar
 * is set up and a GenerateQRCodeTask shows the loading view, encodes the string into a Bitmap on a
 * background thread, then hides the loader and shows the image and text on the main thread. The
 * task reaches the screen only through a WeakReference and reads colours through the application
 * context, so if the activity has been collected the result is dropped.
 */
package com.alrelio.threesixty.initiateDiagnosis.showQRCode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.models.QRCode;

import java.lang.ref.WeakReference;

public class ShowQRCodeActivity extends BaseActivity {

    /**
     * Bound by ShowQRCodeActivity_ViewBinding; tvQRCode and ivQRCode are made visible only in
     * showBitmap, after a bitmap exists.
     */
    @BindView(R.id.tvQRCode)
    TextView tvQRCode;
    @BindView(R.id.ivQRCode)
    ImageView ivQRCode;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;

    /**
     * The QRCode travels as a Parcelable under the key "qrCode", which is the key readQRCode
     * reads back.
     */
    public static Intent newIntent(Context context, QRCode qrCode) {
        Intent i = new Intent(context, ShowQRCodeActivity.class);
        i.putExtra("qrCode", qrCode);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_qr_code);
        // The layout has to be set first, because the success path sets up the toolbar and starts
        // a task that later writes into the bound views.
        readQRCode();
    }

    private void readQRCode() {
        QRCode qrCode = getIntent().getParcelableExtra("qrCode");
        // A null Parcelable and an empty code string both take the toast path. Nothing else is set
        // up then, not even the toolbar.
        if (qrCode != null && !TextUtils.isEmpty(qrCode.getQrCode())) {
            showQRCode(qrCode.getQrCode());
        } else {
            showToast(getString(R.string.something_went_wrong), Toast.LENGTH_SHORT, true);
        }
    }

    private void showQRCode(String qrCodeString) {
        setupToolbar(getString(R.string.qr_code), R.color.toolbar_text, R.color.toolbar, R.drawable.ic_back);

        // Generate qr code bitmap
        new GenerateQRCodeTask(this, qrCodeString).execute();
    }

    /**
     * A static nested class holds no implicit reference to the activity, so the running task does
     * not keep the screen alive; the activity is reached only through activityRef.
     */
    private static class GenerateQRCodeTask extends AsyncTask<Void, Void, Bitmap> {

        private final String content;
        private final WeakReference<ShowQRCodeActivity> activityRef;
        /**
         * Taken at construction so that encodeQRCode can look up colours on the background thread
         * without touching the activity.
         */
        private final Context appContext;

        GenerateQRCodeTask(ShowQRCodeActivity activityContext, String content) {
            this.activityRef = new WeakReference<>(activityContext);
            this.content = content;
            this.appContext = activityContext.getApplicationContext();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground. If the activity is already collected,
            // the loading view is simply not shown.
            ShowQRCodeActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.showLoadingView();
            }
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap result = null;
            // A WriterException is printed and turned into null. showBitmap ignores null, so the
            // loading view stays up and no code is shown.
            try {
                result = encodeQRCode(content);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            return result;
        }

        Bitmap encodeQRCode(String content) throws WriterException {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix;
            int width = 500;

            try {
                // Asks ZXing for a 500 by 500 QR matrix; null hints leave ZXing's default error
                // correction and margin.
                matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, 500, null);
            } catch (IllegalArgumentException e) {
                return null;
            }
            int matrixHeight = matrix.getHeight();
            int matrixWidth = matrix.getWidth();
            int[] pixels = new int[matrixHeight * matrixWidth];
            // Fills a row-major array where pixel (x, y) sits at y * matrixWidth + x; for example,
            // with width 500, (3, 2) lands at index 1003. Dark modules get general_text and light
            // modules get white.
            for (int y = 0; y < matrixHeight; y++) {
                int offset = y * matrixWidth;
                for (int x = 0; x < matrixWidth; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? appContext.getResources().getColor(R.color.general_text) :
                            appContext.getResources().getColor(R.color.white);
                }
            }
            // ARGB_4444 stores each pixel in two bytes, half of what ARGB_8888 takes.
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight,
                    Bitmap.Config.ARGB_4444);
            bitmap.setPixels(pixels, 0, 500, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // onPostExecute runs on the main thread, so showBitmap may touch views directly.
            showBitmap(bitmap);
        }

        protected void showBitmap(Bitmap bitmap) {
            ShowQRCodeActivity activity = this.activityRef.get();
            // Both checks are needed: the activity may be gone, and the bitmap is null after
            // either encoding failure.
            if (activity != null && bitmap != null) {
                activity.hideLoadingView();
                activity.ivQRCode.setImageBitmap(bitmap);
                activity.tvQRCode.setText(content);
                activity.ivQRCode.setVisibility(View.VISIBLE);
                activity.tvQRCode.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected MvpView getMvpView() {
        return null;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    /**
     * Public so that the static task can call it through its weak reference; the same holds for
     * hideLoadingView.
     */
    public void showLoadingView() {
        llLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        llLoading.setVisibility(View.GONE);
    }

}
