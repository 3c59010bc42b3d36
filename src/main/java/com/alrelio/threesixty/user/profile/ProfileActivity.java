/*
 * Shows the consumer passed in the launching intent and lets the user edit name, email and
 * alternate number in place. onCreate reads the Consumer extra and fills read-only labels. Any
 * empty value shows the plus_add string and opens edit mode when tapped. Edit mode hides the
 * labels and fades in the edit fields, close button and update button, and exitEditMode reverses
 * this. updateProfile checks the network, validates the input, sends it to the presenter and
 * leaves edit mode; isEditing lets Back leave edit mode instead of closing the screen.
 */
package com.alrelio.threesixty.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.models.Consumer;

import java.text.MessageFormat;

public class ProfileActivity
        extends BaseActivity
        implements ProfileContract.View
{
    /**
     * Static, so it is shared by every instance of this activity rather than held per screen.
     */
    private static boolean isEditing = false;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.etAlternateNUmberProfile)
    EditText etAlternateNumber;
    @BindView(R.id.etNameProfile)
    EditText etConsumerName;
    @BindView(R.id.etEmailProfile)
    AutoCompleteTextView etEmail;
    @BindView(R.id.flLoader)
    FrameLayout flLoader;

    @BindView(R.id.ibClose)
    ImageButton ibClose;

    @BindView(R.id.ibEditProfile)
    ImageButton ibEditProfile;
    /**
     * Not bound to a view; onDestroy checks it for null before disposing it.
     */
    ProfilePresenter presenter;
    @BindView(R.id.tvProfileAltNo)
    TextView tvAlternateNumber;
    @BindView(R.id.tvProfileEmail)
    TextView tvEmailID;
    @BindView(R.id.tvProfileNo)
    TextView tvMobileNumber;
    @BindView(R.id.tvProfileName)
    TextView tvName;

    /**
     * One listener is shared by all three labels that can show the plus_add placeholder.
     */
    private final View.OnClickListener editClickListener = view -> openEditActivity();
    private Consumer consumer;

    public static Intent createIntent(Context paramContext, Consumer paramConsumer)
    {
        Intent localIntent = new Intent(paramContext, ProfileActivity.class);
        // The "Consumer" key must match the key read in loadConsumer.
        localIntent.putExtra("Consumer", paramConsumer);
        return localIntent;
    }

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_profile);
        loadConsumer();
    }

    private void loadConsumer()
    {
        consumer = getIntent().getParcelableExtra("Consumer");
        // With no extra the labels are left as laid out and only a message is shown.
        if (consumer != null) {
            initComponent();
        } else {
            showMessage(getString(R.string.something_went_wrong), true);
        }
    }

    /**
     * Requires consumer to be non-null. It runs again on every switch into or out of edit mode to
     * refresh the labels. Each of name, email and alternate number follows the same rule. A
     * non-empty value is shown and made non-clickable, while a null or empty one shows plus_add,
     * becomes clickable and opens edit mode. For example, an email of "" shows plus_add, and a tap
     * on it enters edit mode.
     */
    public void initComponent()
    {
        String name = consumer.getName();
        String emailId = consumer.getEmailId();
        String mobileNo = consumer.getMobileNo();
        String altMobileNo = consumer.getAltMobileNo();
        if ((name != null) && (!name.isEmpty()))
        {
            tvName.setText(name);
            tvName.setClickable(false);
        }
        else
        {
            tvName.setText(R.string.plus_add);
            tvName.setClickable(true);
            tvName.setOnClickListener(editClickListener);
        }

        // The mobile number always gets the "+91-" prefix; MessageFormat renders a null number as
        // the text "null" after it.
        tvMobileNumber.setText(MessageFormat.format("{0}{1}",  "+91-",mobileNo));
        if ((emailId != null) && (!emailId.isEmpty()))
        {
            tvEmailID.setText(emailId);
            tvEmailID.setClickable(false);
        }
        else
        {
            tvEmailID.setText(R.string.plus_add);
            tvEmailID.setClickable(true);
            tvEmailID.setOnClickListener(editClickListener);
        }
        if ((altMobileNo != null) && (!altMobileNo.isEmpty()))
        {
            tvAlternateNumber.setText(altMobileNo);
            tvAlternateNumber.setClickable(false);
        }
        else
        {
            tvAlternateNumber.setText(R.string.plus_add);
            tvAlternateNumber.setClickable(true);
            tvAlternateNumber.setOnClickListener(editClickListener);
        }
    }

    @Override
    public void hideLoading()
    {
        flLoader.setVisibility(View.GONE);
    }

    @Override
    public void showLoading()
    {
        flLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String paramString, boolean paramBoolean)
    {
        // Passes the flag through to the base class's toast helper with a short duration.
        showToast(paramString,Toast.LENGTH_SHORT,paramBoolean);
    }

    @Override
    protected MvpView getMvpView()
    {
        return this;
    }

    @Override
    protected void inject(ActivityInjector paramActivityInjector)
    {
        paramActivityInjector.inject(this);
    }

    @Override
    protected boolean usesCalligraphy()
    {
        return false;
    }

    @Override
    public void onDestroy()
    {
        // The presenter is disposed before the base class tears down.
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }

    /**
     * Both the alternate-number label and the edit button enter edit mode through this method.
     */
    @OnClick({R.id.tvProfileAltNo, R.id.ibEditProfile})
    public void openEditActivity()
    {
        enterEditMode();
    }

    @Override
    public void showConsumer(Consumer consumer)
    {
        // Ignores its argument and redraws from the stored consumer, so showConsumerInfo must be
        // called first for new data to appear.
        initComponent();
    }

    @Override
    public void showConsumerInfo(Consumer consumer)
    {
        this.consumer = consumer;
    }

    @OnClick(R.id.btnUpdate)
    void updateProfile()
    {
        // Checked before any input is read, so nothing is validated or sent while offline.
        if (!isNetworkAvailable())
        {

            showMessage(getString(R.string.enable_internet_and_update), true);
            return;
        }
        // The stored registered number, used only to reject an alternate number equal to it.
        String mobileNumber = Hawk.get("MobileNumber");
        String name = etConsumerName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String alternateNumber = etAlternateNumber.getText().toString().trim();
        // Edit mode is left as soon as the request is handed off; the labels redraw from the old
        // consumer until the presenter supplies new data.
        if (validateInput(name, email, alternateNumber, mobileNumber))
        {
            presenter.updateProfile(consumer.getConsumerID(),name, email, alternateNumber);
            exitEditMode();
        }
    }
    private boolean validateInput(String name, String email, String alternateNumber, String mobileNumber) {
        boolean isValidData = false;
        if (name.isEmpty()) {
            showMessage(getString(R.string.name_notValid), true);
        } else if (email.isEmpty()) {
            showMessage(getString(R.string.email_empty_disclaimer), true);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showMessage(getString(R.string.email_notValid), true);
        } else if (!alternateNumber.isEmpty() && alternateNumber.length() < 10) {
            showMessage(getString(R.string.alternate_no_not_valid), true);
        } else if (!alternateNumber.isEmpty() && alternateNumber.equalsIgnoreCase(mobileNumber)) {
            showMessage(getString(R.string.alternate_no_mobile_no_same_error), true);
        } else {
            isValidData = true;
        }
        return isValidData;
    }
    private void enterEditMode() {
        // The labels hide at once, while the name, email and close views fade in from alpha 0 to 1
        // over 400 ms.
        tvName.setVisibility(View.GONE);
        tvEmailID.setVisibility(View.GONE);
        tvAlternateNumber.setVisibility(View.GONE);
        ibEditProfile.setVisibility(View.GONE);
        etConsumerName.setVisibility(View.VISIBLE);
        etConsumerName.requestFocus();
        etConsumerName.setAlpha(0);
        etConsumerName.animate().alpha(1).setDuration(400).start();
        etEmail.setVisibility(View.VISIBLE);
        etEmail.setAlpha(0);
        etEmail.animate().alpha(1).setDuration(400).start();
        // Shown with no fade, unlike the other edit views.
        etAlternateNumber.setVisibility(View.VISIBLE);
        ibClose.setVisibility(View.VISIBLE);
        ibClose.setAlpha(0);
        ibClose.animate().alpha(1).setDuration(400).start();
        btnUpdate.setVisibility(View.VISIBLE);
        initComponent();
        isEditing = true;
        // Uses the context field from the base activity; the keyboard is forced open on the name
        // field's window.
        InputMethodManager keyboard = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.toggleSoftInputFromWindow(etConsumerName.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }
    }
    /**
     * Labels fade back in over 400 ms, then the edit views hide and the keyboard is closed.
     */
    private void exitEditMode() {
        tvName.setVisibility(View.VISIBLE);
        tvName.setAlpha(0);
        tvName.animate().alpha(1).setDuration(400).start();
        tvEmailID.setVisibility(View.VISIBLE);
        tvEmailID.setAlpha(0);
        tvEmailID.animate().alpha(1).setDuration(400).start();
        tvAlternateNumber.setVisibility(View.VISIBLE);
        tvAlternateNumber.setAlpha(0);
        tvAlternateNumber.animate().alpha(1).setDuration(400).start();
        ibEditProfile.setVisibility(View.VISIBLE);
        initComponent();
        isEditing = false;
        etConsumerName.setVisibility(View.GONE);
        etEmail.setVisibility(View.GONE);
        etAlternateNumber.setVisibility(View.GONE);
        ibClose.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.GONE);
        hideKeyboard();
    }
    @OnClick(R.id.ibClose)
    public void closeEdit() {
        exitEditMode();
    }
    @Override
    public void onBackPressed() {
        // While editing, Back only leaves edit mode; the activity is not finished.
        if (isEditing) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

}
