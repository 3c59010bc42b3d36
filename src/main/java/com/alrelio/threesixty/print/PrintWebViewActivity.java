/*
 * Shows a web page in a WebView and lets the user print it or save it as a PDF. The print button
 * sends the rendered WebView to PrintHelper on KitKat and later, or the page URL to a print dialog
 * on older releases. The download button asks for storage permission, then renders the page
 * through the WebView's print adapter into an A4 PDF under the public Downloads folder. Below
 * KitKat both buttons are hidden, and the WebView client can also enqueue a download of the
 * current page while downloadPending is set.
 */
package com.alrelio.threesixty.print;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.util.PermissionUtils;
import com.alrelio.threesixty.util.PrintHelper;

import java.io.File;

public class PrintWebViewActivity extends BaseActivity {

    private static final String TAG = PrintWebViewActivity.class.getSimpleName();

    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.img_btn_download) ImageButton imgBtnDownload;
    @BindView(R.id.img_btn_print) ImageButton imgBtnPrint;
    /**
     * Page shown in the WebView and handed to the print-dialog fallback below KitKat (the system
     * property alrelio.printUrl, when set, replaces it).
     */
    private String url;
    /**
     * While true, the next navigation the WebView client sees also enqueues a DownloadManager
     * download of the page on screen, after which the flag is cleared.
     */
    private boolean downloadPending;

    public PrintWebViewActivity() {
        // Read once at construction, so setting the property later only affects activities created
        // afterwards.
        url = System.getProperty("alrelio.printUrl", "https://google.com");
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_web_view);
        initComponent();
    }

    private void initComponent() {
        // The PDF path uses android.print and WebView.createPrintDocumentAdapter, which need API
        // 19, so the buttons are removed from the layout on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            imgBtnDownload.setVisibility(View.GONE);
            imgBtnPrint.setVisibility(View.GONE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                boolean retVal = false;
                if (downloadPending) {
                    // Downloads view.getUrl(), the page currently shown, not the target of the
                    // request being navigated to.
                    DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(view.getUrl()));
                    downloadRequest.allowScanningByMediaScanner();
                    downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // The millisecond timestamp gives each file a new name, as pdf_<millis>.pdf,
                    // so repeated downloads do not overwrite one another.
                    downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "pdf_" + System.currentTimeMillis() + ".pdf");
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.enqueue(downloadRequest);
                    // Cleared here so that one arming of the flag yields exactly one download.
                    downloadPending = false;
                } else {
                    // The default returns false, so the WebView loads the link itself instead of
                    // handing it to another app.
                    retVal = super.shouldOverrideUrlLoading(view, request);
                }
                return retVal;
            }
        });

        // Loaded after the client is installed, so links followed from this page pass through the
        // override above.
        webView.loadUrl(url);
    }

    @Override protected MvpView getMvpView() {
        // There is no presenter for this screen, so no MVP view is supplied.
        return null;
    }

    @Override protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override protected boolean usesCalligraphy() {
        return false;
    }

    @OnClick(R.id.img_btn_print) void onPrintClicked() {
        Log.i(TAG, "Print page called");
        // Newer releases print what the WebView has already rendered; older ones get only the URL,
        // so the page is fetched again for printing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            PrintHelper.printWebView(webView, this);
        else
            PrintHelper.openPrintDialog(url, this);
    }

    /**
     * TargetApi only silences the lint check; the button is hidden below KitKat, so this handler
     * cannot be clicked there.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT) @OnClick(R.id.img_btn_download) void onDownloadAsPdf() {
        downloadAsPdf(webView);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT) private void downloadAsPdf(WebView webView) {
        // The PDF is written inside the callback handed to PermissionUtils, not directly after the
        // request.
        PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> {
            // A4 page, 600 by 600 dpi, and no minimum margins, so the page content can run to the
            // paper edge.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf",
                            600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();

            // Files go into a PDFTest subfolder of the public Downloads directory rather than into
            // Downloads itself.
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/PDFTest/");
            new android.print.PdfFileWriter(attributes)
                    .write(webView.createPrintDocumentAdapter(), path, "pdf_" + System.currentTimeMillis() + ".pdf");
        });
    }
}
