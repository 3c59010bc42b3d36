/*
 * Runs a two-step sign-in screen. The user first enters an email or a 10-digit number, then a
 * password, and the step field decides what submit does. Each submit goes to the injected
 * LoginPresenter, which calls back through the LoginContract.View methods here to show errors,
 * open the password step, ask for the user config and finally open HomeActivity. Usernames saved
 * from earlier logins are loaded at start into the username field's dropdown. The presenter is
 * disposed when the activity is destroyed.
 */
package com.alrelio.threesixty.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.home.HomeActivity;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.etUsername) AppCompatAutoCompleteTextView etUsername;
    @BindView(R.id.etPassword) EditText etPassword;
    LoginPresenter presenter;
    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.rl_password) RelativeLayout rlPassword;
    @BindView(R.id.tvLoginError) TextView tvLoginError;

    ArrayAdapter<String> suggestionAdapter;
    /**
     * Step 1 takes the username and step 2 the password; back handling also treats 3 as a leaving
     * step.
     */
    private int step;
    /**
     * Set by showPasswordStep and sent with both the password check and the config request.
     */
    private long userId;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        hideToolbar();

        initComponent();
    }

    private void hideToolbar() {
        baseToolbar.setVisibility(View.GONE);
    }

    @Override
    protected MvpView getMvpView() {
        return this;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    /**
     * Resets to the username step with the error hidden and submit disabled, then starts loading
     * saved usernames for the dropdown.
     */
    public void initComponent() {
        step = 1;
        tvLoginError.setVisibility(View.GONE);
        btnSubmit.setEnabled(false);
        presenter.loadEmailSuggestions();
    }

    @OnTextChanged(R.id.etPassword)
    public void onPasswordTextChanged(Editable editable) {
        // Two characters are the minimum to enable submit. Selected mirrors enabled so the
        // button's look follows it.
        btnSubmit.setEnabled(editable.length() >= 2);
        btnSubmit.setSelected(btnSubmit.isEnabled());

        hideError();
    }

    @OnTextChanged(R.id.etUsername)
    public void onUsernameTextChanged(Editable editable) {
        // The adapter stays null until showEmailSuggestions first runs, so early typing skips
        // filtering.
        if (suggestionAdapter != null) {
            suggestionAdapter.getFilter().filter(editable.toString().trim());
        }

        btnSubmit.setEnabled(editable.length() >= 2);
        btnSubmit.setSelected(btnSubmit.isEnabled());

        hideError();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message, boolean shouldFinish) {
        showToast(message, Toast.LENGTH_SHORT, shouldFinish);
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmit() {
        switch (step) {
            case 1:
                hideError();

                // Only a username that passes the local check is sent to the server; otherwise the
                // error is shown without any request.
                if (isValidUsername()) {
                    presenter.validateUsername(etUsername.getText().toString().trim());
                } else {
                    showInvalidUsernameError();
                }
                break;
            case 2:
                // The username is sent as typed here, while the username step trims it before
                // sending.
                presenter.validatePassword(etUsername.getText().toString(),
                        etPassword.getText().toString(),
                        userId);
                break;
            default:
                break;
        }
    }

    /**
     * Accepts an email-pattern match or exactly ten digits. For example, "9876543210" passes,
     * while "98765" and "98765x3210" fail.
     */
    private boolean isValidUsername() {
        String username = etUsername.getText().toString().trim();
        boolean emailValid = username.matches(Patterns.EMAIL_ADDRESS.pattern());
        boolean phoneValid = TextUtils.isDigitsOnly(username) && username.length() == 10;

        return (!TextUtils.isEmpty(username)
                && (phoneValid || emailValid));
    }

    private void showError(String errorMessage) {
        tvLoginError.setText(errorMessage);
        tvLoginError.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        tvLoginError.setVisibility(View.GONE);
    }

    @Override
    public void showInvalidUsernameError() {
        // Also hides the password row and re-enables the username field.
        setPasswordStepVisible(false);
        showError(getString(R.string.invalid_username));
    }

    @Override
    public void showIncorrectPasswordError() {
        showError(getString(R.string.incorrect_password));
    }

    @Override
    public void showGenericError() {
        showError(getString(R.string.something_went_wrong));
    }

    @Override
    public void showPasswordStep(long userId) {
        this.userId = userId;
        this.step = 2;

        btnSubmit.setEnabled(false);

        setPasswordStepVisible(true);

        etPassword.requestFocus();
    }

    private void setPasswordStepVisible(boolean visible) {
        // The username is locked while the password row is showing, so the userId stays tied to
        // the text shown.
        etUsername.setEnabled(!visible);
        rlPassword.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestUserConfig() {
        presenter.fetchUserConfig(userId);
    }

    @Override
    public void navigateToHome() {
        startActivity(HomeActivity.newIntent(context));
        finish();
        // Applies the enter and stay animations to the start and finish just issued.
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @Override
    public void showEmailSuggestions(ArrayList<String> emailSuggestions) {
        // The first call creates the adapter and attaches it, and threshold 1 lets suggestions
        // appear after one character. Later calls replace the contents in place.
        if (suggestionAdapter == null) {
            suggestionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, emailSuggestions);

            etUsername.setAdapter(suggestionAdapter);
            etUsername.setThreshold(1);
        } else {
            suggestionAdapter.clear();
            suggestionAdapter.addAll(emailSuggestions);
        }
    }

    @Override
    public PrefsFileStore getDataStore() {
        return dataManager;
    }

    @Override
    public void onBackPressed() {
        // Steps 1 and 3 leave the screen. Step 2 returns to the username step instead.
        if (step == 1 || step == 3) {
            super.onBackPressed();
        } else if (step == 2) {
            resetToUsernameStep();
        }
    }

    private void resetToUsernameStep() {
        step = 1;
        setPasswordStepVisible(false);
        // Clearing the password fires onPasswordTextChanged with length 0, which disables submit
        // again.
        etPassword.setText("");
        etUsername.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // The presenter's requests are disposed before the activity finishes tearing down.
        if (presenter != null) {
            presenter.dispose();
        }

        super.onDestroy();
    }
}
