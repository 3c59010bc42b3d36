/*
 * Binds PrintWebViewActivity's WebView and two image buttons to its fields once the base class has
 * bound its own views. It also wires the download and print buttons to onDownloadAsPdf and
 * onPrintClicked. The button views are kept in fields alongside the target.
 */
package com.alrelio.threesixty.print;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class PrintWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrintWebViewActivity target;

  private View imgBtnDownloadView;
  private View imgBtnPrintView;

  public PrintWebViewActivity_ViewBinding(PrintWebViewActivity target) {
    // Uses the window's decor view as the root, so views are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PrintWebViewActivity_ViewBinding(final PrintWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout, instead of leaving the field null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_btn_download, "field 'imgBtnDownload' and method 'onDownloadAsPdf'");
    target.imgBtnDownload = Utils.castView(view, R.id.img_btn_download, "field 'imgBtnDownload'", ImageButton.class);
    imgBtnDownloadView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not start two PDF writes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDownloadAsPdf();
      }
    });
    // Same pattern as the download button: find, cast to ImageButton, keep the view, attach a
    // debounced click.
    view = Utils.findRequiredView(source, R.id.img_btn_print, "field 'imgBtnPrint' and method 'onPrintClicked'");
    target.imgBtnPrint = Utils.castView(view, R.id.img_btn_print, "field 'imgBtnPrint'", ImageButton.class);
    imgBtnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrintClicked();
      }
    });
  }
}
