/*
 * Launch screen that decides which screen comes next. On create, and again whenever the network
 * changes, it first closes itself if it is a duplicate launcher start. Otherwise it creates an app
 * folder on external storage and checks Google Play services. When the services are available it
 * asks the presenter for app config, plus user config when a user id is stored, and it always asks
 * the presenter to send the push token. The presenter answers through SplashView, which either
 * shows a non-cancelable update prompt or opens home or login, finishing this activity. The
 * presenter is disposed in onDestroy.
 */
package com.alrelio.threesixty.splash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.home.HomeActivity;
import com.alrelio.threesixty.login.LoginActivity;
import com.alrelio.threesixty.util.HtmlUtils;

import java.io.File;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    /**
     * Set by SplashActivity_MembersInjector, so it is package-visible and not assigned in this
     * class.
     */
    SplashPresenterImpl presenter;
    /**
     * Kept so that showing the update prompt again first dismisses the earlier one.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load the layout
        setContentView(R.layout.activity_splash);
        // Hides the toolbar supplied by BaseActivity, since the splash layout is full screen.
        baseToolbar.setVisibility(View.GONE);

        initComponent();
    }

    @Override protected MvpView getMvpView() {
        return this;
    }

    @Override protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override protected boolean usesCalligraphy() {
        return false;
    }

    private void goToLogin() {
        Intent intent = LoginActivity.createIntent(context);
        startActivity(intent);
        finish();
        // Called after finish so the next screen slides in from the right while this one stays in
        // place.
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @Override
    public void onNetworkChanged(){
        // Reruns the whole startup sequence, so the folder check, config requests and push token
        // sync repeat on every network change.
        super.onNetworkChanged();
        initComponent();
    }

    public void initComponent() {
        if (shouldContinueLaunch()) {
            createAppFolder();
            requestConfig();
            syncPushToken();
        }
    }

    public void createAppFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Alrelio_360");
        if (!folder.exists()) {
            // The result of mkdirs is ignored, so a folder that cannot be created does not stop
            // the launch.
            folder.mkdirs();
        }
    }

    private boolean shouldContinueLaunch() {
        // Close if we are not on top of the stack and were started again from the launcher
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String intentAction = intent.getAction();
            // Only a launcher MAIN intent closes a non-root instance; any other intent that starts
            // this activity on top of a task still runs the startup.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    intentAction != null &&
                    intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return false;
            }
        }
        return true;
    }

    private void requestConfig() {
        // Play services gate only the config requests; syncPushToken is called regardless of this
        // result.
        if (checkPlayServices()) {
            presenter.fetchAppConfig();
            long userId = dataManager.getUserId();
            // Zero or a negative id means no user is signed in, so user config is requested only
            // for a real user.
            if (userId > 0) {
                presenter.fetchUserConfig(userId);
            }
        }
    }

    private void syncPushToken() {
        presenter.updatePushToken();
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // 9000 is the request code the resolution dialog reports back with.
                apiAvailability.getErrorDialog(this, resultCode, 9000)
                        .show();
            } else {
                // When the problem cannot be resolved the app simply closes, and no request or
                // navigation follows.
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * No loading UI is shown on the splash screen, so both loading callbacks do nothing.
     */
    @Override public void hideLoading() {

    }

    @Override public void showLoading() {

    }

    @Override public void showMessage(String message, boolean isError) {
        showToast(message, Toast.LENGTH_SHORT, isError);
    }

    @Override public void showUpdatePrompt() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.DialogSlideAnim);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dailog_with_input_action);
        // Neither back nor an outside tap closes the prompt, so updating is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        String applicationName = context.getApplicationInfo().loadLabel(context.getPackageManager())
                .toString();

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
        EditText etInput = (EditText) dialog.findViewById(R.id.etInput);

        tvTitle.setText(HtmlUtils.replacePlaceholder(getString(R.string.update_app_title), applicationName));
        tvDescription.setText(HtmlUtils.replacePlaceholder(getString(R.string.update_app_description), applicationName));
        // The "no" button is reused as the single Update action; the second button and the input
        // field are hidden.
        btnNo.setText(R.string.update);

        tvDescription.setVisibility(View.VISIBLE);
        btnYes.setVisibility(View.GONE);
        etInput.setVisibility(View.GONE);
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
            // Tries the store app's market: link first and falls back to the store web page when
            // no app can handle it.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException exception) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        });

        dialog.show();
    }

    @Override public void goToHome() {

        // newIntent builds the home screen intent; finishing afterwards keeps the splash out of
        // the back stack.
        startActivity(HomeActivity.newIntent(context));

        finish();

        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @Override public void openLogin() {
        goToLogin();
    }

    @Override public PrefsFileStore getDataManager() {
        return dataManager;
    }

    /**
     * Disposes the presenter's subscriptions before the base teardown, so no callback reaches a
     * destroyed activity; the null check avoids a crash if the field was never set.
     */
    @Override protected void onDestroy() {
        // Be sure to call the super class.
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }
}
