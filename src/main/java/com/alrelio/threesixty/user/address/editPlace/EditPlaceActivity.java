/*
 * Screen for adding or editing one consumer address. It reads the address, consumer id, flow and
 * back-style flag from the launching intent, fills the form, and lets the user pick a type (Home,
 * Office, Other), type the full address and pin code, and choose an area through
 * SearchAreaActivity. On save, the fields are checked in order and written into the same address
 * object. That object is then sent to the presenter as an add or an update, depending on flow, and
 * posted on RxBus under "updatedPlaces". A delete link opens a confirmation bottom sheet, and its
 * Yes button asks the presenter to delete the address.
 */
package com.alrelio.threesixty.user.address.editPlace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.util.RxBus;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.alrelio.threesixty.user.address.searchArea.SearchAreaActivity;

public class EditPlaceActivity extends BaseActivity implements EditPlaceContract.EditPlaceView {

    /**
     * isEditing starts true and is settled from flow in updateTitle; isPushed chooses both the
     * back icon and the exit animation.
     */
    private boolean isEditing = true, isPushed = false;
    private ConsumerAddress address;
    EditPlacePresenter presenter;
    /**
     * "AddAddress" in any letter case puts the screen in add mode; any other value or null means
     * editing.
     */
    private String flow;
    /**
     * Defaults to 0 when the extra is absent, which loadIntentData treats as invalid.
     */
    private int consumerId;
    /**
     * Starts empty, so the type switch in initComponent falls through to Home when the loaded
     * address has no type.
     */
    private String addressType = "";
    @BindView(R.id.etCompleteAddress) EditText etAddress;
    @BindView(R.id.etPinCode) EditText etPinCode;
    @BindView(R.id.homeButton) Button homeButton;
    @BindView(R.id.officeButton) Button officeButton;
    @BindView(R.id.othersButton) Button othersButton;
    @BindView(R.id.tvTitleAddPlace) TextView tvTitleAddPlace;
    @BindView(R.id.tvAreaName) TextView tvArea;
    @BindView(R.id.tvDeleteAddress) TextView tvDeleteAddress;
    @BindView(R.id.ivBack) ImageView ivBack;
    /**
     * Kept apart from address until save; they start from the loaded address and are replaced when
     * an area is picked.
     */
    private String lat, lng;
    private BottomSheetLayout bottomSheetLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        // The layout supplies its own title and back icon, so the base toolbar is hidden.
        baseToolbar.setVisibility(View.GONE);
        bottomSheetLayout = findViewById(R.id.bottomsheet);
        loadIntentData();
    }

    private void loadIntentData() {
        Intent i = getIntent();
        // May be null when the extra is missing; its type and coordinates are read only when it is
        // present.
        address = i.getParcelableExtra("ConsumerAddress");
        isPushed = i.getBooleanExtra("isPushed", false);
        flow = i.getStringExtra("flow");
        consumerId = i.getIntExtra("ConsumerID", 0);
        // A consumer id of zero or less shows an error toast and skips initComponent, so the form
        // stays empty and the title and back icon keep their layout defaults.
        if (consumerId <= 0) {
            showMessage(getString(R.string.something_went_wrong), true);
        } else {
            if (address != null) {
                if (!TextUtils.isEmpty(address.getAddressType()))
                    addressType = address.getAddressType();
                lat = address.getLat();
                lng = address.getLng();
            }
            initComponent();
        }
    }

    private void updateTitle() {
        // For example, flow "addaddress" gives isEditing false, the add_address title and an
        // invisible delete link, while a null flow gives the edit title with delete shown.
        // INVISIBLE keeps the link's space in the layout.
        isEditing = !(flow != null && flow.equalsIgnoreCase("AddAddress"));
        if (isEditing) {
            tvTitleAddPlace.setText(R.string.edit_address);
            tvDeleteAddress.setVisibility(View.VISIBLE);
        } else {
            tvTitleAddPlace.setText(R.string.add_address);
            tvDeleteAddress.setVisibility(View.INVISIBLE);
        }
    }

    private void setBackIcon() {
        // Pushed screens get a back arrow tinted toolbar_back; others get a cross. This matches
        // the exit animations chosen in exitActivity.
        if (isPushed) {
            ivBack.setImageResource(R.drawable.ic_back);
            ivBack.setColorFilter(ContextCompat.getColor(context, R.color.toolbar_back));
        } else
            ivBack.setImageResource(R.drawable.ic_back_cross);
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

    @Override
    public void showLoading() {
        showLoading(getString(R.string.processing), false);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message, boolean isError) {
        showToast(message, Toast.LENGTH_SHORT, isError);
    }

    /**
     * Selects the type button first, then fills the fields from address, then sets the title and
     * back icon. A zipcode of 0 counts as absent and leaves the pin code field empty.
     */
    public void initComponent() {

        //setting address-type as per loaded address.
        switch (addressType) {
            case "Home":
                onHomeClick();
                break;
            case "Office":
                onOfficeClick();
                break;
            case "Other":
                onOthersClick();
                break;
            default:
                onHomeClick();
                break;
        }
        if (address != null) {
            etAddress.setText(address.getAddress());
            tvArea.setText(address.getLandmark());
            if (address.getZipcode() != 0)
                etPinCode.setText(String.valueOf(address.getZipcode()));
        }
        updateTitle();
        setBackIcon();
    }

    @OnClick(R.id.tvAreaName)
    void searchArea() {
        // Request code 42 links this launch to the result handled in onActivityResult.
        startActivityForResult(SearchAreaActivity.createIntent(context, 0, true), 42);
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
    }

    @OnClick(R.id.btnAddPlace)
    void updatePlace() {
        String addressText = etAddress.getText().toString();
        String area = tvArea.getText().toString();
        String pinCode = etPinCode.getText().toString();

        // Only after all three fields pass are the type, consumer id and coordinates copied into
        // address and the presenter called.
        if (validateInput(addressText, area, pinCode)) {
            address.setAddressType(addressType);
            address.setConsumerID(consumerId);
            address.setLat(lat);
            address.setLng(lng);

            com.orhanobut.logger.Logger.d("Address : " + new Gson().toJson(address));
            if (!isEditing) {
                presenter.addAddress(address);
            } else {
                presenter.updateAddress(address);
            }
            // Posts the same address instance that was just handed to the presenter.
            RxBus.post("updatedPlaces", address);
        }
    }

    /**
     * Checks the address text, then the area, then the pin code, and stops at the first failure
     * with a snackbar. Each field that passes is written into address as it goes, so a later
     * failure leaves earlier fields already changed. For example, with text filled and area empty,
     * the text is stored, the landmark snackbar shows and false is returned.
     */
    private boolean validateInput(String addressText, String area, String pinCode) {
        if (addressText.isEmpty()) {
            showSnackbar(getString(R.string.address_notValid));
        } else {
            address.setAddress(addressText);
            if (area.isEmpty()) {
                showSnackbar(getString(R.string.landmark_notValid));
            } else {
                address.setLandmark(area);
                // "0" is refused like an empty field, since this screen treats zipcode 0 as no pin
                // code.
                if (pinCode.isEmpty() || pinCode.equals("0")) {
                    showSnackbar(getString(R.string.pincode_notValid));
                } else {
                    address.setZipcode(Integer.valueOf(pinCode));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The three type handlers keep exactly one button selected and addressType in step with it;
     * initComponent calls them directly to preselect a type.
     */
    @OnClick(R.id.homeButton)
    public void onHomeClick() {
        homeButton.setSelected(true);
        officeButton.setSelected(false);
        othersButton.setSelected(false);
        addressType = "Home";
    }

    @OnClick(R.id.officeButton)
    public void onOfficeClick() {
        homeButton.setSelected(false);
        officeButton.setSelected(true);
        othersButton.setSelected(false);
        addressType = "Office";
    }

    @OnClick(R.id.othersButton)
    public void onOthersClick() {
        homeButton.setSelected(false);
        officeButton.setSelected(false);
        othersButton.setSelected(true);
        addressType = "Other";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Copies the picked landmark, the pin code when it is non-zero, and the coordinates, then
        // moves focus to the address field.
        if (requestCode == 42 && intent != null) {
            ConsumerAddress chosenArea = intent.getParcelableExtra("ConsumerAddress");
            tvArea.setText(chosenArea.getLandmark());
            if (chosenArea.getZipcode() != 0)
                etPinCode.setText(String.valueOf(chosenArea.getZipcode()));
            this.lat = chosenArea.getLat();
            this.lng = chosenArea.getLng();
            etAddress.requestFocus();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, exitActivity applies the exit animation that matches
        // isPushed.
        super.onBackPressed();
        exitActivity();
    }

    @Override
    public void finishWithResult() {
        // Sets RESULT_OK for the caller before closing with the usual exit animation.
        setResult(RESULT_OK);
        exitActivity();
    }

    @Override
    @OnClick(R.id.ivBack)
    public void exitActivity() {
        // overridePendingTransition is called right after finish so the chosen animation applies
        // to this screen closing.
        finish();
        if (isPushed)
            overridePendingTransition(R.anim.stay, R.anim.exit_to_right);
        else
            overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom);
    }

    @OnClick(R.id.tvDeleteAddress)
    public void setDeleteAddressClick() {

        // Inflated with bottomSheetLayout for layout params only. showWithSheetView is what adds it.
        View sheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_with_actions, bottomSheetLayout, false);

        // Reuses a generic action sheet: the title row is hidden and the description shows the
        // delete question at 24sp.
        sheetView.findViewById(R.id.llBottomSheetTitle).setVisibility(View.GONE);
        ((TextView) sheetView.findViewById(R.id.tvBottomSheetDescription)).setText(R.string.sure_want_to_delete);
        ((TextView) sheetView.findViewById(R.id.tvBottomSheetDescription)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

        // One listener serves both buttons: Yes asks the presenter to delete the current address
        // and closes the sheet, and No only closes it.
        View.OnClickListener clickListener = view -> {
            switch (view.getId()) {
                case R.id.btnYes:
                    presenter.deleteAddress(address);
                    bottomSheetLayout.dismissSheet();

                    break;
                case R.id.btnNo:
                    bottomSheetLayout.dismissSheet();
                    break;
            }
        };
        sheetView.findViewById(R.id.btnYes).setOnClickListener(clickListener);
        sheetView.findViewById(R.id.btnNo).setOnClickListener(clickListener);

        bottomSheetLayout.showWithSheetView(sheetView);
    }

    @Override
    public void notifyPlacesUpdated() {
        // Uses the same "updatedPlaces" key and address instance as the post on save.
        RxBus.post("updatedPlaces", address);
    }
}
