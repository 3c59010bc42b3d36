/*
 * Checks the print and download buttons of PrintWebViewActivity. `open` builds the activity and
 * then replaces its `webView` field with a WebView whose adapter requires A4 and writes a fixed
 * one-page PDF. The print test swaps the PrintManager's internal service for a proxy that records
 * `print` calls and their arguments. The download test grants storage permission and expects
 * exactly one file starting with the PDF header in Downloads/PDFTest.
 */
package com.alrelio.threesixty.print;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.IPrintManager;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import com.alrelio.threesixty.AppDriver;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's WebView renders nothing and gives no print adapter (null, which PrintManager
 * refuses), and its PdfDocument cannot write. So the screen's WebView is given one whose adapter
 * lays out and writes a one-page PDF, as the page's would; print is checked at the print service a
 * device has behind its PrintManager, and download runs the app's PDF writer over that adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintWebViewTest {

    @Test
    public void printHandsThePageToThePrintManagerUnderTheAppsDocumentName() {
        // The page URL is derived from the server's base URL by swapping api/v1/ for pages/terms.
        // It is passed through a system property, and the next assertion shows the activity loads
        // exactly that URL.
        String page = AppDriver.server().baseUrl().replace("api/v1/", "pages/terms");
        System.setProperty("alrelio.printUrl", page);
        PrintWebViewActivity activity = open();
        assertEquals(page, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        List<Object[]> jobs = new ArrayList<>();
        Object printManager = activity.getSystemService(Context.PRINT_SERVICE);
        // Both private fields are set by reflection: `mContext` becomes the activity, and
        // `mService` becomes a proxy that records the arguments of each `print` call and returns
        // null for every method.
        ReflectionHelpers.setField(printManager, "mContext", activity);
        ReflectionHelpers.setField(printManager, "mService", Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("print")) jobs.add(args);
                    return null;
                }));
        AppDriver.click(activity.findViewById(R.id.img_btn_print));
        // Exactly one print job is expected; its first argument is the job name the app chose.
        assertEquals(1, jobs.size());
        assertEquals("Alrelio 360 Document", jobs.get(0)[0]);
    }

    @Test
    public void downloadWritesThePageAsAPdfIntoTheDownloadFolder() throws IOException {
        // Write access to external storage is granted before the click, because download writes
        // into the public Downloads folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.click(open().findViewById(R.id.img_btn_download));
        // `listFiles` returns null when the folder was never created, so the next line then fails
        // instead of reporting a count.
        File[] written = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/PDFTest/").listFiles();
        assertEquals(1, written.length);
        // The file content is whatever the substitute adapter's `onWrite` produced, so only the
        // header is checked.
        assertTrue(new String(Files.readAllBytes(written[0].toPath())).startsWith("%PDF-1.4\n"));
    }

    /**
     * `setup` runs the activity through create, start and resume first. The replacement WebView is
     * only assigned to the field, not added to the layout, so `findViewById` still returns the
     * layout's WebView whose loaded URL the print test checks.
     */
    private static PrintWebViewActivity open() {
        PrintWebViewActivity activity = Robolectric.buildActivity(PrintWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintWebViewActivity.class)).setup().get();
        activity.webView = new WebView(activity) {
            @Override
            public PrintDocumentAdapter createPrintDocumentAdapter() {
                return new PrintDocumentAdapter() {
                    @Override
                    public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal cancel, LayoutResultCallback callback, Bundle extras) {
                        // The assertion runs inside the layout callback, so a non-A4 request fails
                        // the test from there.
                        assertEquals(PrintAttributes.MediaSize.ISO_A4, attributes.getMediaSize());
                        // The second argument (true) reports that the layout changed, which leads
                        // the framework to request a write next.
                        callback.onLayoutFinished(new PrintDocumentInfo.Builder("page").setPageCount(1).build(), true);
                    }

                    @Override
                    public void onWrite(PageRange[] pages, ParcelFileDescriptor out, CancellationSignal cancel, WriteResultCallback callback) {
                        try {
                            // The bytes go straight to the given descriptor; the stream is not
                            // closed here.
                            new FileOutputStream(out.getFileDescriptor()).write("%PDF-1.4\n1 0 obj<</Type/Catalog>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n".getBytes());
                            callback.onWriteFinished(pages);
                        } catch (IOException e) {
                            // An I/O error is reported through the callback instead of being
                            // thrown.
                            callback.onWriteFailed(e.toString());
                        }
                    }
                };
            }
        };
        return activity;
    }
}
