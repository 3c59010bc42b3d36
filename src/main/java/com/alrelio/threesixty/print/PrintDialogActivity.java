package com.alrelio.threesixty.print;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page given as the intent's data and, once it has loaded, offers it to the print
 * manager under the "title" extra. Started by PrintHelper.openPrintDialog.
 */
public class PrintDialogActivity extends Activity {

    private boolean printStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);

        Intent intent = getIntent();
        final String title = intent.getStringExtra("title");
        webView.setWebViewClient(new WebViewClient() {
            // A page can finish loading more than once (redirects), but it is printed once.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (printStarted || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    return;
                }
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                if (printManager != null) {
                    printStarted = true;
                    printManager.print(title, view.createPrintDocumentAdapter(), new PrintAttributes.Builder().build());
                }
            }
        });

        if (intent.getData() != null) {
            webView.loadUrl(intent.getData().toString());
        }
    }
}
