/*
 * Drives a PrintDocumentAdapter through onStart, onLayout and then onWrite, which is called from
 * inside the layout callback, so writing only begins once layout has finished. The output
 * descriptor is opened after layout and is closed in each of the three write outcomes. Each layout
 * and write outcome ends with onFinish. Outcomes are only logged, so callers learn nothing back
 * from write.
 */
package android.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Writes what a PrintDocumentAdapter prints into a PDF file, without the print dialog. It runs the
 * adapter's layout and write steps itself, so it lives in android.print, where the result
 * callbacks can be subclassed.
 */
public class PdfFileWriter {

    private static final String TAG = PdfFileWriter.class.getSimpleName();

    private final PrintAttributes printAttributes;

    public PdfFileWriter(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    /**
     * Lays the document out with the attributes, then writes all its pages to dir/fileName. dir is
     * created when missing. Failures are only logged.
     */
    public void write(final PrintDocumentAdapter printAdapter, final File dir, final String fileName) {
        printAdapter.onStart();
        // Null old attributes gives the adapter no earlier layout to compare against. The fresh
        // CancellationSignal is never cancelled here.
        printAdapter.onLayout(null, printAttributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                // The file is opened only after layout succeeds, so a failed or cancelled layout
                // never creates or truncates it.
                final ParcelFileDescriptor output = openOutputFile(dir, fileName);
                if (output == null) {
                    printAdapter.onFinish();
                    return;
                }
                // ALL_PAGES asks for every page, whatever page count the layout reported in info.
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // The descriptor is closed before onFinish in this and the other two write
                        // callbacks.
                        close(output);
                        printAdapter.onFinish();
                        Log.i(TAG, "PDF written to " + new File(dir, fileName));
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        close(output);
                        printAdapter.onFinish();
                        Log.e(TAG, "PDF write failed: " + error);
                    }

                    @Override
                    public void onWriteCancelled() {
                        close(output);
                        printAdapter.onFinish();
                    }
                });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                printAdapter.onFinish();
                Log.e(TAG, "PDF layout failed: " + error);
            }

            @Override
            public void onLayoutCancelled() {
                printAdapter.onFinish();
            }
        }, new Bundle());
    }

    /**
     * Returns null when the directory cannot be created or the file cannot be opened; the caller
     * then finishes the adapter without writing.
     */
    private ParcelFileDescriptor openOutputFile(File dir, String fileName) {
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "Could not create " + dir);
            return null;
        }
        try {
            // MODE_TRUNCATE empties an existing file of that name, so a shorter PDF leaves no old
            // bytes at its end.
            return ParcelFileDescriptor.open(new File(dir, fileName),
                    ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An IOException on close is printed and swallowed so that onFinish still runs.
     */
    private void close(ParcelFileDescriptor output) {
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
