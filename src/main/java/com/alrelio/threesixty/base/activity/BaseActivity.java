/*
 * Base for app activities: it wraps each screen's layout in a shared base layout that has a
 * toolbar, builds and injects the activity's dependency component, and reacts to connectivity
 * changes. The overridden setContentView drives the whole setup. It inflates the base layout,
 * places the screen layout into its ViewStub and binds views. It then builds
 * DaggerActivityComponent and hands it to ActivityComponentImpl together with a PresenterModule
 * that holds getMvpView(), and passes the result to the subclass's inject(). A NetworkReceiver is
 * registered in onResume and unregistered in onPause, and its callback shows an offline message in
 * the bottom sheet unless skipNetworkCheck is set.
 */
package com.alrelio.threesixty.base.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityComponentImpl;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.android.AlrelioApp;
import com.alrelio.threesixty.base.contract.BaseFragment;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.common.NetworkCallbacks;
import com.alrelio.threesixty.common.NetworkReceiver;
import com.alrelio.threesixty.common.customviews.wrapper.InflaterContextWrapper;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.util.AppUtils;
import com.alrelio.threesixty.util.RxBus;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity implements
        BaseFragment.ContractHost, NetworkCallbacks.Listener {

    @BindView(R.id.tbBaseToolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    /**
     * Set in initComponent and returned by getActivityComponent. It is null until setContentView
     * has run.
     */
    protected ActivityComponent activityComponent;
    private RelativeLayout rootLayout;
    /**
     * Reports network connectivity changes to this activity
     */
    private NetworkReceiver networkReceiver;

    public Dialog loadingDialog;
    public BottomSheetLayout bottomSheet;
    public PrefsFileStore dataManager;

    protected Context context;
    protected Context appContext;

    /**
     * The field is static, so setting it in one activity silences onNetworkChanged in every
     * BaseActivity until it is reset.
     */
    protected static boolean skipNetworkCheck = false;
    /**
     * Receives the injector built in setContentView. This is where a subclass takes its
     * dependencies.
     */
    protected abstract void inject(final ActivityInjector injector);

    /**
     * Read during setContentView when PresenterModule is built, so the returned view must already
     * be usable at that point.
     */
    protected abstract MvpView getMvpView();

    /**
     * Read in attachBaseContext, which runs before onCreate, so the answer cannot depend on state
     * set later in the activity's life.
     */
    protected abstract boolean usesCalligraphy();

    @Override
    @SuppressLint("InflateParams")
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        rootLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.base_layout, null, false);
        // The View overload of setContentView is not overridden, so this call replaces the window
        // content with rootLayout and does not recurse.
        setContentView(rootLayout);
        inflateContent(layoutResID);
        // Binding must follow both inflations, because findRequiredViewAsType throws if
        // tbBaseToolbar or tvToolbarTitle is not in the window yet.
        ButterKnife.bind(this);
        // initComponent must come before injectDependencies, which reads activityComponent. Both
        // also follow inflation because the component's bottom-sheet provider looks the view up by
        // id.
        initComponent();
        injectDependencies();
        setupToolbar();
    }

    private void initComponent() {
        // getApplicationContext() must be an AlrelioApp, or this cast throws a ClassCastException.
        activityComponent = DaggerActivityComponent.builder()
                .alrelioComponent(((AlrelioApp)getApplicationContext()).getComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected void injectDependencies() {
        inject(buildComponent());
    }

    private ActivityInjector buildComponent() {
        return ActivityComponentImpl.builder()
                .activityComponent(activityComponent)
                .presenterModule(new PresenterModule(getMvpView()))
                .build();
    }

    private void inflateContent(int layoutResID) {
        ViewStub stub = rootLayout.findViewById(R.id.container);
        // inflate() swaps the stub out of rootLayout for the screen layout, so the content appears
        // where the stub sat in base_layout.
        stub.setLayoutResource(layoutResID);
        stub.inflate();
    }

    /**
     * getSupportActionBar() may return null, so its setDisplayHomeAsUpEnabled(true) call is
     * guarded.
     */
    private void setupToolbar() {
        setSupportActionBar(baseToolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        // A new receiver is created on every resume, so the field always holds the instance that
        // the matching onPause unregisters.
        networkReceiver = new NetworkReceiver();
        networkReceiver.setListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Pairing this with onResume keeps every pause after a registration.
        unregisterReceiver(networkReceiver);
    }

    protected void showDialog(CharSequence message, boolean normalLayout, String buttonText, Runnable runnable) {
        // bottomSheet and context are filled by injection, so this needs setContentView to have
        // run first.
        AppUtils.showBottomSheetMessage(bottomSheet, context, message, normalLayout, buttonText, runnable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in setupToolbar, acts exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    protected void showSnackbar(String text) {
        // Snackbar.make needs rootLayout, which exists only after setContentView.
        Snackbar snackBar = Snackbar.make(rootLayout, text, Snackbar.LENGTH_SHORT);
        View snackbarView = snackBar.getView();
        // snackbar_text is the design library's id for the message TextView. Its colour is forced
        // to white after the snackbar is created.
        TextView tv = snackbarView.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackBar.show();
    }

    public void showLoading(String msg, boolean cancelable) {
        // loadingDialog comes from injection, so calling this before injection throws a
        // NullPointerException.
        if(cancelable) {
            loadingDialog.setCancelable(true);
        }else {
            loadingDialog.setCancelable(false);
        }
        TextView tv = loadingDialog.findViewById(R.id.tvLoadingText);
        // A null or empty msg hides the text view, so only the dialog's remaining content shows.
        // For example, showLoading("", false) shows a blocking dialog with no text.
        if(msg == null || msg.isEmpty()){
            tv.setVisibility(View.GONE);
        }else{
            tv.setVisibility(View.VISIBLE);
            tv.setText(msg);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // The null check covers calls made before injection, and isShowing skips dismissing a
        // dialog that is already hidden.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void setupToolbar(String title, int textColorResId, int bgColorResId, int iconResId) {
        AppUtils.setupToolbar(this, title, textColorResId, bgColorResId, iconResId);
    }

    public void showToast(final CharSequence text, final int time, boolean error) {
        AppUtils.showToast(context, text, time, error);
    }

    ///////////////////////////////* Logic methods *////////////////////////////////

    public void hideKeyboard() {
        //hide keyboard
        View currentFocusedView = getCurrentFocus();
        // Without a focused view there is no window token, so the keyboard is left as it is.
        if (currentFocusedView != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
        }
    }

    protected boolean isNetworkAvailable() {
        return AppUtils.isNetworkAvailable(context);
    }

    private void showOfflineMessage() {
        AppUtils.showOfflineMessage(bottomSheet, this);
    }

    @Override
    public void onNetworkChanged() {
        // The connection state is not inspected here. Every callback shows the offline message
        // unless skipNetworkCheck is set.
        if(!skipNetworkCheck){
            showOfflineMessage();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.unsubscribeAll(this);
    }

    @Override
    protected void attachBaseContext(Context newBase){
        // The wrapper has to be applied at attach time, because a ContextWrapper's base context
        // cannot be replaced later.
        if (usesCalligraphy()) {
            super.attachBaseContext(new InflaterContextWrapper(newBase));
        } else {
            super.attachBaseContext(newBase);
        }
    }

}
