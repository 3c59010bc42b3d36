/*
 * Shows either a web page or a supplied HTML fragment in a WebView, with the toolbar, divider,
 * margins and back button set up from intent extras. onCreate inflates the layout, then readExtras
 * stores the flags in fields and calls setupToolbar, setTitleText and setupWebView, in that order.
 * BrowserClient reports page start and finish back through showLoading and hideLoading. It also
 * intercepts every link: mailto and tel links go to system apps, and other links either open a new
 * instance of this activity or load in place. The isPushed flag picks both the back icon and the
 * exit animation.
 */
package com.alrelio.threesixty.common.webView;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.util.AppUtils;

public class WebViewActivity extends BaseActivity implements MvpView {

  private final String logTag = "Webview";
  @BindView(R.id.toolbar)
  RelativeLayout toolbar;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.wvBrowse)
  WebView wvBrowse;
  @BindView(R.id.divider)
  View divider;
  @BindView(R.id.ivBack)
  ImageView ivBack;
  /**
   * Set from the extras in readExtras. When true the screen uses an arrow icon and exits to the
   * right; when false it uses a cross icon and slides down.
   */
  private boolean isPushed = false;
  /**
   * When true, tapped links open a new WebViewActivity instead of navigating inside this one.
   */
  private boolean shouldRedirectUrl = false;
  /**
   * Defaults to true because only createIntentWithMargin writes the extra. When false,
   * setupWebView drops the WebView's margins.
   */
  private boolean showMargin = true;

  /**
   * Builds the launch intent. The extra keys must match the ones read in readExtras. The
   * margin extra is not set here, so the activity falls back to showing margins.
   */
  public static Intent createIntent(Context context, String url, String htmlContent, String title,
      boolean isToolbarVisible, boolean isDividerVisible, boolean isPushed,
      boolean shouldRedirectUrl) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("URL", url);
    intent.putExtra("HtmlContent", htmlContent);
    intent.putExtra("Title", title);
    intent.putExtra("Toolbar", isToolbarVisible);
    intent.putExtra("Divider", isDividerVisible);
    intent.putExtra("ShouldRedirectUrl", shouldRedirectUrl);
    intent.putExtra("isPushed", isPushed);
    return intent;
  }

  /**
   * Same intent as createIntent, plus the flag that lets the caller turn the WebView margins off.
   */
  public static Intent createIntentWithMargin(Context context, String url, String htmlContent,
      String title, boolean isToolbarVisible, boolean isDividerVisible, boolean isPushed,
      boolean shouldRedirectUrl, boolean shouldShowMargin) {
    Intent intent = createIntent(context,
        url,
        htmlContent,
        title,
        isToolbarVisible,
        isDividerVisible,
        isPushed,
        shouldRedirectUrl);
    intent.putExtra("ShouldShowMargin", shouldShowMargin);
    return intent;
  }

  @Override protected void onResume() {
    super.onResume();
  }

  /**
   * The layout must be set before initComponent runs, because everything initComponent reaches
   * touches the bound views.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    initComponent();
  }

  @Override protected MvpView getMvpView() {
    return this;
  }

  @Override protected void inject(ActivityInjector activityInjector) {
    activityInjector.inject(this);
  }

  @Override protected boolean usesCalligraphy() {
    return false;
  }

  public void initComponent() {
    readExtras();
  }

  /**
   * Missing boolean extras default to false, except the margin flag, which defaults to true. The
   * fields are assigned before the setup calls because setupToolbar reads isPushed and
   * setupWebView reads showMargin.
   */
  private void readExtras() {
    Intent intent = getIntent();
    String url = intent.getStringExtra("URL");
    String htmlContent = intent.getStringExtra("HtmlContent");
    String title = intent.getStringExtra("Title");
    boolean isToolbarVisible = intent.getBooleanExtra("Toolbar", false);
    boolean isDividerVisible = intent.getBooleanExtra("Divider", false);
    shouldRedirectUrl = intent.getBooleanExtra("ShouldRedirectUrl", false);
    isPushed = intent.getBooleanExtra("isPushed", false);
    showMargin = intent.getBooleanExtra("ShouldShowMargin", true);
    setupToolbar(isToolbarVisible, isDividerVisible, title);
    setTitleText(title);
    setupWebView(url, htmlContent);
  }

  private void setupToolbar(boolean isToolbarVisible, boolean isDividerVisible, String title) {
    // The system action bar is hidden; the layout's own toolbar view is shown instead.
    getSupportActionBar().hide();
    if (isPushed) {
      ivBack.setImageResource(R.drawable.ic_back);
      ivBack.setColorFilter(ContextCompat.getColor(context, R.color.toolbar_back_2));
    } else {
      ivBack.setImageResource(R.drawable.ic_back_cross);
      ivBack.setColorFilter(ContextCompat.getColor(context, R.color.toolbar_cross_2));
    }

    // The toolbar is only ever made visible here, so when the flag is false it keeps whatever
    // visibility the layout gives it.
    if (isToolbarVisible) {
      toolbar.setVisibility(View.VISIBLE);
    }
    if (isDividerVisible) {
      divider.setVisibility(View.VISIBLE);
    } else {
      divider.setVisibility(View.GONE);
    }

    // A toolbar without a divider gets an alternate look. addRule with 0 removes the back icon's
    // vertical centring, and the title loses its gravity, gets fixed padding and 15sp text. The
    // WebView gets side margins, plus a top margin only when there is a title.
    if (isToolbarVisible && !isDividerVisible) {
      RelativeLayout.LayoutParams backIconLayoutParams = (RelativeLayout.LayoutParams) ivBack
          .getLayoutParams();
      backIconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
      ivBack.setLayoutParams(backIconLayoutParams);

      tvTitle.setGravity(Gravity.NO_GRAVITY);
      tvTitle.setPadding(0, (int) getResources().getDimension(R.dimen.toolbar_button_padding),
          (int) getResources().getDimension(R.dimen._48dp),
          (int) getResources().getDimension(R.dimen._5dp));
      tvTitle.setTextSize(15f);

      // Margins are applied only if the WebView's current layout params support them; otherwise
      // this step is skipped.
      if (wvBrowse.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams marginLayoutParams =
            (ViewGroup.MarginLayoutParams) wvBrowse.getLayoutParams();
        marginLayoutParams.setMargins((int) getResources().getDimension(R.dimen.margin_left),
            TextUtils.isEmpty(title) ? 0 : (int) getResources().getDimension(R.dimen.margin_left),
            (int) getResources().getDimension(R.dimen.margin_left), 0);
        wvBrowse.requestLayout();
      }
    }
  }

  /**
   * A null title is shown as empty text.
   */
  private void setTitleText(String title) {
    tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
  }

  @SuppressLint("SetJavaScriptEnabled") private void setupWebView(String url,
      String htmlContent) {
    // This runs after setupToolbar, so these fresh zero-margin params replace any margins
    // setupToolbar put on the WebView.
    if (!showMargin) {
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      lp.setMargins(0, 0, 0, 0);
      wvBrowse.setLayoutParams(lp);
    }
    wvBrowse.setWebViewClient(new BrowserClient(this));
    WebSettings webSettings = wvBrowse.getSettings();
    webSettings.setJavaScriptEnabled(true); // enable javascript
    webSettings.setDomStorageEnabled(true);

    // The URL takes priority over the html content.
    if (!(url == null || url.trim().isEmpty())) {
      wvBrowse.loadUrl(url);
    } else if (!(htmlContent == null || htmlContent.trim().isEmpty())) {
      // The fragment is passed through AppUtils.wrapHtml and loaded with the app's asset folder as
      // base URL, so relative references resolve against bundled assets.
      wvBrowse.loadDataWithBaseURL("file:///android_asset/",
          AppUtils.wrapHtml(htmlContent),
          "text/html",
          "UTF-8",
          null);
    }
  }

  @Override public void showLoading() {
    showLoading(getString(R.string.loading), false);
  }

  @Override public void hideLoading() {
    hideLoadingDialog();
  }

  @Override public void showMessage(String message, boolean isError) {

  }

  @OnClick(R.id.ivBack) public void dismissActivity() {
    onBackPressed();
  }

  /**
   * The transition is set after super finishes the activity. The screen underneath stays still
   * while this one leaves right or downward, to match how it was presented.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    if (isPushed) {
      overridePendingTransition(R.anim.stay, R.anim.exit_to_right);
    } else {
      overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom);
    }
  }

  /**
   * WebViewClient that forwards page load progress to the MvpView it is given and decides how
   * every tapped link is handled.
   */
  private class BrowserClient extends WebViewClient {
    final MvpView callback;

    BrowserClient(MvpView callback) {
      this.callback = callback;
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      callback.showLoading();
    }

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      callback.hideLoading();
    }

    /**
     * String-based overload, kept for platforms before the request-based one below. Both branches
     * return true, so the WebView never navigates by itself; in-place loads go through
     * view.loadUrl.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if (url.startsWith("mailto:")) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
        startActivity(intent);
      } else if (url.startsWith("tel:")) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        startActivity(intent);
      } else if (shouldRedirectUrl) {
        Intent intent =
            createIntent(context, url, "", "", true, false, false, false);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
      } else {
        view.loadUrl(url);
      }
      return true;
    }

    /**
     * Request-based overload used from Android N on; same branches as the string version, using
     * the request's URI.
     */
    @TargetApi(Build.VERSION_CODES.N) @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Uri uri = request.getUrl();
      if (uri.toString().startsWith("mailto:")) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        startActivity(intent);
      } else if (uri.toString().startsWith("tel:")) {
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
      } else if (shouldRedirectUrl) {
        Intent intent =
            createIntent(context, uri.toString(), "", "", true, false, false, false);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
      } else {
        view.loadUrl(uri.toString());
      }
      return true;
    }
  }
}
