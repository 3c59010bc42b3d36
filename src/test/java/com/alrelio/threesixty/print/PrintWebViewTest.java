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
import android.print.PrintManager;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's WebView renders nothing and gives no print adapter (createPrintDocumentAdapter
 * returns null), and its PrintManager has no print service behind it. So print is checked at the
 * print service the device would have, and download runs the app's PDF writer over an adapter
 * that writes a one-page PDF, as the page's adapter would.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintWebViewTest {

    @Test
    public void printHandsThePageToThePrintManagerUnderTheAppsDocumentName() {
        String page = AppDriver.server().baseUrl().replace("api/v1/", "pages/terms");
        System.setProperty("alrelio.printUrl", page);
        PrintWebViewActivity activity = Robolectric.buildActivity(PrintWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintWebViewActivity.class)).setup().get();
        assertEquals(page, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        List<Object[]> jobs = new ArrayList<>();
        ReflectionHelpers.setField(activity.getSystemService(Context.PRINT_SERVICE), "mService", Proxy.newProxyInstance(
                IPrintManager.class.getClassLoader(), new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("print")) jobs.add(args);
                    return null;
                }));
        AppDriver.click(activity.findViewById(R.id.img_btn_print));
        assertEquals(1, jobs.size());
        assertEquals("Alrelio 360 Document", jobs.get(0)[0]);
    }

    @Test
    public void downloadWritesThePageAsAPdfIntoTheDownloadFolder() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrintWebViewActivity activity = Robolectric.buildActivity(PrintWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintWebViewActivity.class)).setup().get();
        activity.webView = new WebView(activity) {
            @Override
            public PrintDocumentAdapter createPrintDocumentAdapter() {
                return new OnePageAdapter();
            }
        };
        AppDriver.click(activity.findViewById(R.id.img_btn_download));
        File[] written = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/PDFTest/").listFiles();
        assertEquals(1, written.length);
        assertTrue(written[0].getName().matches("pdf_\\d+\\.pdf"));
        String content = new String(Files.readAllBytes(written[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content, content.startsWith("%PDF-") && content.endsWith("%%EOF\n"));
    }

    /** Lays out one A4 page, and writes it as a PDF. */
    private static class OnePageAdapter extends PrintDocumentAdapter {
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel, LayoutResultCallback callback, Bundle extras) {
            assertEquals(PrintAttributes.MediaSize.ISO_A4, newAttributes.getMediaSize());
            callback.onLayoutFinished(new PrintDocumentInfo.Builder("page").setPageCount(1).build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel, WriteResultCallback callback) {
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                out.write(("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                        + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                callback.onWriteFailed(e.getMessage());
                return;
            }
            callback.onWriteFinished(pages);
        }
    }
}
