package com.alrelio.threesixty.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;

import com.alrelio.threesixty.print.PrintDialogActivity;
import com.wang.avi.R;

/**
 * Static helpers that hand a WebView or an HTML document URI to the platform print flow.
 */
public class PrintHelper {

    /**
     * Prints the given {@link WebView}
     * @param webView WebView to print
     * @param activity An {@link Activity}
     */
    public static void printWebView(WebView webView, Activity activity) {

        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
        // The job name is the app_name string plus " Document", and it is what the print queue
        // shows.
        String jobName = activity.getString(R.string.app_name) + " Document";

        // getSystemService can return null, and then nothing prints.
        if (printManager != null) {
            printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
        }

    }

    /**
     * Launches the print dialog for the HTML document at the given URI
     * @param downloadLocalUri URI pointing to the document
     * @param activity An {@link Activity}
     */
    public static void openPrintDialog(String downloadLocalUri, Activity activity) {

        Intent intent = new Intent(activity, PrintDialogActivity.class);
        // The MIME type is set with the URI so the receiver reads it as UTF-8 HTML.
        intent.setDataAndType(Uri.parse(downloadLocalUri), "text/html; charset=UTF-8");
        // The millisecond timestamp gives each launch its own title.
        intent.putExtra("title", "Northwind_Document_" + System.currentTimeMillis());
        activity.startActivity(intent);
    }

}
