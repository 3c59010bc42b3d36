/*
 * Lets the user type a serial number or IMEI and validates it as they type. Once the text reaches
 * 15 digits, or 12 characters that are not all digits, the number is sent with consumer and device
 * details to SerialIMEIPresenter. The presenter answers through the SerialIMEIContract.View
 * methods: showProductDetails either saves the product or flags a mismatch, showConsumerProduct
 * opens CustomerTypeActivity, and showStatusMessage turns status codes into a toast or a bottom
 * sheet. onViewCreated keeps the required order: arguments are read first, then the id label is
 * resolved, then the views use that label.
 */
package com.alrelio.threesixty.addDevice.gsx;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.oneplus.threesixty.R;
import com.squareup.picasso.Picasso;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.addDevice.gsx.models.Content;
import com.alrelio.threesixty.addDevice.gsx.models.ValidatedProduct;
import com.alrelio.threesixty.base.contract.BaseFragment;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.customertype.CustomerTypeActivity;
import com.alrelio.threesixty.data.models.Config;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.util.AppUtils;
import com.alrelio.threesixty.util.DeviceIdentifier;
import com.alrelio.threesixty.util.HtmlUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SerialIMEIFragment extends BaseFragment implements SerialIMEIContract.View {

    @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
    @BindView(R.id.tvSerialNo) TextView tvSerialNo;
    @BindView(R.id.etSerialNo) EditText etSerialNo;
    @BindView(R.id.rlSerialNo) RelativeLayout rlSerialNo;
    @BindView(R.id.rvSerialHelp) RecyclerView rvSerialHelp;
    @BindView(R.id.underLineCode) View underLineCode;
    @BindView(R.id.tvSkip) TextView tvSkip;
    @BindView(R.id.ivLoading) ImageView ivLoading;
    @BindView(R.id.loader) AVLoadingIndicatorView loader;

    @Inject SerialIMEIPresenter presenter;

    @Inject Picasso picasso;
    @Inject DeviceIdentifier deviceIdProvider;

    /**
     * -1 marks an id absent from the arguments.
     */
    private int subCategoryId = -1, productId = -1, brandId = -1, consumerId = -1;
    private ConsumerProduct consumerProduct;
    /**
     * uniqueIdType is the display label from AppUtils.getUniqueIdLabel, placed into the title, the
     * prompt and every message about the entered number.
     */
    private String uniqueIdType, serviceCategory;
    private boolean fromConsumerProduct = true;

    /**
     * Used when an existing product is validated; readArguments then takes every id from that
     * product.
     */
    public static SerialIMEIFragment newInstanceFromProduct(ConsumerProduct product) {
        SerialIMEIFragment fragment = new SerialIMEIFragment();
        Bundle args = new Bundle();
        args.putParcelable("ConsumerProduct", product);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These argument keys must match the keys read in readArguments.
     */
    public static SerialIMEIFragment newInstance(int consumerId, int subCategoryId, int productId, int brandId) {
        SerialIMEIFragment fragment = new SerialIMEIFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("subCategoryID", subCategoryId);
        arguments.putInt("ProductID", productId);
        arguments.putInt("BrandID", brandId);
        arguments.putInt("ConsumerID", consumerId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_serial_no, container, false);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: readArguments sets subCategoryId, which resolveUniqueIdType needs, and
        // initViews then puts uniqueIdType into the title and the prompt.
        readArguments();
        resolveUniqueIdType();
        initViews();
    }

    private void readArguments() {
        // The arguments bundle must be non-null; both factory methods set one. Without a product,
        // a missing id reads as -1 and serviceCategory as "".
        Bundle arguments = getArguments();
        consumerProduct = arguments.getParcelable("ConsumerProduct");
        if (null != consumerProduct) {
            productId = consumerProduct.getProductID();
            subCategoryId = consumerProduct.getProductSubCategoryID();
            brandId = consumerProduct.getBrandID();
            consumerId = consumerProduct.getConsumerID();
            fromConsumerProduct = true;
        } else {
            productId = arguments.getInt("ProductID", -1);
            subCategoryId = arguments.getInt("subCategoryID", -1);
            brandId = arguments.getInt("BrandID", -1);
            consumerId = arguments.getInt("ConsumerID", -1);
            serviceCategory = arguments.getString("ServiceCategory", "");
            fromConsumerProduct = false;
        }
    }

    public void initViews() {
        setupToolbar(HtmlUtils.replacePlaceholder(getString(R.string.unique_number), uniqueIdType),
                R.color.toolbar_text, R.color.toolbar, R.drawable.ic_back);
        addSerialTextWatcher();
        tvToolbarTitle.setText(uniqueIdType + " Number");
        tvSerialNo.setText(HtmlUtils.replacePlaceholder(getString(R.string.enter_unique_id), uniqueIdType));
        // The help entries come back through showHelpContent.
        presenter.loadHelpContent(subCategoryId, productId);
    }

    private void addSerialTextWatcher() {
        etSerialNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            // Validates automatically once a full 15-digit IMEI or a 12-character serial number is entered
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "356938035643809" is all digits and 15 long, so it is checked;
                // "C02XK1ABCDEF" has letters and is 12 long, so it is checked; "123456789012" is
                // all digits, so it is checked only at 15 and not at 12. An empty string matches
                // neither branch, and typing past the length does not trigger again.
                if (s.toString().matches("[0-9]+")) {
                    if (s.length() == 15) { checkSerialNumber(s.toString()); }
                } else {
                    if (s.length() == 12) { checkSerialNumber(s.toString()); }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard opens on every resume, so the user can type at once.
        showKeyboard(etSerialNo);
    }

    @OnClick(R.id.ivBackToolbar)
    public void clickedBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void showLoading() {
        showLoading(getString(R.string.processing), false);
    }

    @Override
    public void hideLoading() {
        // Also hides the inline spinner that checkSerialNumber shows next to the field.
        ivLoading.setVisibility(View.GONE);
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message, boolean isError) {
        showToast(message, Toast.LENGTH_SHORT, isError);
    }

    @Override
    public void showProductDetails(ValidatedProduct product) {

        // When an existing product is being checked, a returned product id that differs from the
        // stored one is a mismatch: the field is made editable again and the DIFFERENT_DEVICE
        // sheet is shown. Otherwise the new product id is kept, the underline turns green and the
        // presenter saves it. When there is no existing product, 0 is passed as the consumer
        // product id.
        if (null != consumerProduct && consumerProduct.getProductID() != product.getProductID()) {
            etSerialNo.setFocusableInTouchMode(true);
            ivLoading.setVisibility(View.GONE);
            product.setStatusMessage("DIFFERENT_DEVICE");
            showStatusMessage(product);
        } else {
            productId = product.getProductID();
            setUnderlineColor(R.color.alrelioGreen);
            presenter.saveProduct(consumerId, consumerProduct == null
                    ? 0 : consumerProduct.getConsumerProductID(), product);
        }
    }

    @Override
    public void showConsumerProduct(ConsumerProduct consumerProduct) {
        // Keeps the saved product and moves on to CustomerTypeActivity, which slides in from the
        // right.
        this.consumerProduct = consumerProduct;
        startActivity(CustomerTypeActivity.createIntent(context, consumerProduct));
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @Override
    public void dismissLoading() {
        // Called after a failed validation. It shakes the field, hides the spinner and lets the
        // field take focus again, undoing the lock set in checkSerialNumber.
        shakeInvalidField();
        ivLoading.setVisibility(View.GONE);
        etSerialNo.setFocusableInTouchMode(true);
    }

    @Override
    public void showHelpContent(List<Content> contents) {
        // A null list hides the help section. A non-null list, even an empty one, shows it through
        // a new adapter and layout manager.
        if (null != contents) {
            rvSerialHelp.setVisibility(View.VISIBLE);
            SerialContentAdapter adapter = new SerialContentAdapter(contents, picasso);
            rvSerialHelp.setLayoutManager(new LinearLayoutManager(context));
            rvSerialHelp.setAdapter(adapter);
        } else {
            rvSerialHelp.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorDialog(String message, String title, boolean showButtons) {

        // With showButtons, a two-button sheet appears: btnYes, labelled okay, only closes it, and
        // btnNo, labelled contact us, dials the call center number from the stored "appConfig"
        // before closing. Without buttons, the single-action sheet is used instead.
        if (showButtons) {
            final BottomSheetLayout sheetLayout = getActivity().findViewById(R.id.bottomsheet);
            View sheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_with_actions, sheetLayout, false);
            sheetView.findViewById(R.id.llBottomSheetTitle).setVisibility(View.GONE);
            ((TextView) sheetView.findViewById(R.id.tvBottomSheetTitle)).setText(title);
            ((TextView) sheetView.findViewById(R.id.tvBottomSheetDescription)).setText(message);

            View.OnClickListener buttonListener = clickedView -> {
                        switch (clickedView.getId()) {
                            case R.id.btnNo:
                                Config config = com.orhanobut.hawk.Hawk.get("appConfig");
                                // A number of 0, or no stored config, means there is nothing to
                                // dial, so the sheet only closes.
                                if (null != config && config.getCallCenterNumber() != 0) {
                                    String callCenterNumber = Long.toString(config.getCallCenterNumber());
                                    AppUtils.callNumber(getActivity(), callCenterNumber);
                                }
                                sheetLayout.dismissSheet();
                                break;

                            case R.id.btnYes:
                                sheetLayout.dismissSheet();
                                break;
                        }
            };

            Button btnLeft = sheetView.findViewById(R.id.btnYes);
            btnLeft.setText(getString(R.string.okay));
            btnLeft.setOnClickListener(buttonListener);
            Button btnRight = sheetView.findViewById(R.id.btnNo);
            btnRight.setText(getString(R.string.contact_us));
            btnRight.setOnClickListener(buttonListener);
            sheetLayout.showWithSheetView(sheetView);
        } else {
            showSingleActionSheet(message, title);
        }
    }

    @Override
    public void showStatusMessage(ValidatedProduct product) {

        String oops = getString(R.string.oops);

        // Rate-limit, exhausted-attempt, invalid-number and device-mismatch codes get a bottom
        // sheet; the other known codes get an error toast. Any unknown code gets the generic
        // could-not-validate toast. The status message must be non-null, because a switch on a
        // String throws on null.
        switch (product.getStatusMessage()) {

            case "INVALID_DEVICEID_SERIALNO":
                showMessage(HtmlUtils.replacePlaceholder(
                        getString(R.string.could_not_identify_uniqueID), uniqueIdType), true);
                break;

            case "RATE_LIMIT_EXCEEDED":
            case "ATTEMPTS_EXHAUSTED":
                showSingleActionSheet(HtmlUtils.replacePlaceholder(
                        getString(R.string.exhausted_gsx_try_limit), uniqueIdType), oops);
                break;

            case "DEVICE_ID_MISSING":
                showMessage(getString(R.string.device_id_missing), true);
                break;

            case "INVALID_SERIAL_NO":
            case "INVALID_SERIAL_NO_FORMAT":
            case "INVALID_IMEI_NO":
                showSingleActionSheet(HtmlUtils.replacePlaceholder(
                        getString(R.string.invalid_gsx_imei), uniqueIdType), oops);
                break;

            case "INVALID_SSX_CREDS":
                showMessage(getString(R.string.failed_to_authenticate_gsx), true);
                break;

            case "INVALID_REQUEST_URI":
                showMessage("Invalid Request", true);
                break;

            case "GSX_SERVER_ERROR":
                showMessage(HtmlUtils.replacePlaceholder(getString(R.string.failed_to_validate_uniqueID), uniqueIdType), true);
                break;

            case "DIFFERENT_DEVICE":
                String title = getString(R.string.mismatch_model);
                showSingleActionSheet(HtmlUtils.replacePlaceholder(getString(R.string.device_not_match), uniqueIdType), title);
                break;

            default:
                showMessage(HtmlUtils.replacePlaceholder(getString(R.string.could_not_validate_uniqueID), uniqueIdType), true);
                break;
        }
    }

    /**
     * The underline turns red while the field shakes and goes back to the normal text colour 400
     * ms after the animation ends.
     */
    private void shakeInvalidField() {
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake_vertical_bit);
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setUnderlineColor(R.color.red);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(() -> setUnderlineColor(R.color.general_text), 400);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        rlSerialNo.startAnimation(shake);
    }

    private void setUnderlineColor(int colorResId) {
        underLineCode.setBackgroundColor(ContextCompat.getColor(context, colorResId));
    }

    private void checkSerialNumber(String uniqueId) {
        // Hides the keyboard, then either reports a duplicate or locks the field, shows the inline
        // spinner and sends the validation request. The lock lasts until dismissLoading, or the
        // mismatch branch of showProductDetails, makes the field editable again.
        hideKeyboard();
        if (isDuplicate(uniqueId)) {
            showSingleActionSheet(HtmlUtils.replacePlaceholder(getString(
                    R.string.device_already_exists), uniqueIdType), getString(R.string.oops));
        } else {
            etSerialNo.setFocusable(false);
            ivLoading.setVisibility(View.VISIBLE);
            presenter.fetchProductDetails(buildValidationParams(uniqueId));
        }
    }

    private HashMap<String, Object> buildValidationParams(String uniqueId) {
        // Example: an existing product adds ConsumerProductID to the four base keys, while a new
        // product sends only those four. MobileNo is the value stored under "MobileNumber" in
        // Hawk, which is null if nothing was stored there.
        HashMap<String, Object> params = new HashMap<>();
        params.put("imeiOrSerial", uniqueId);
        params.put("ConsumerID", consumerId);
        params.put("MobileNo", com.orhanobut.hawk.Hawk.get("MobileNumber"));
        params.put("DeviceID", deviceIdProvider.getDeviceId());
        if (null != consumerProduct) { params.put("ConsumerProductID", consumerProduct.getConsumerProductID()); }
        return params;
    }

    private boolean isDuplicate(String uniqueId) {
        return false;
    }

    private void showSingleActionSheet(String message, String title) {
        // The hosting activity's layout must contain R.id.bottomsheet. Any @UNIQUE_ID_TYPE
        // placeholder still left in the message is replaced with the label, and the single button
        // only closes the sheet.
        final BottomSheetLayout sheetLayout = getActivity().findViewById(R.id.bottomsheet);
        View sheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_single_action, sheetLayout, false);
        ((TextView) sheetView.findViewById(R.id.tvBottomSheetTitle)).setText(title);
        ((TextView) sheetView.findViewById(R.id.tvBottomSheetDescription)).setText(message.replaceAll("@UNIQUE_ID_TYPE", uniqueIdType));
        View.OnClickListener buttonListener = clickedView -> sheetLayout.dismissSheet();

        Button button = sheetView.findViewById(R.id.btnDone);
        button.setText(getString(R.string.okay));
        button.setOnClickListener(buttonListener);
        sheetLayout.showWithSheetView(sheetView);
    }

    private void resolveUniqueIdType() {
        // Reads subCategoryId, so it must run after readArguments.
        uniqueIdType = AppUtils.getUniqueIdLabel(subCategoryId, context);
    }

    @OnClick(R.id.tvSkip)
    public void addProduct() {
        // Adds the device with the ids on hand and no validation. productId may already hold the
        // id from a successful validation in showProductDetails.
        presenter.addDevice(consumerId, subCategoryId, brandId, productId);
    }

    @Override
    public void onDestroy() {
        // Disposes the presenter's pending work before teardown. The null check covers a fragment
        // destroyed before injection ran.
        if (null != presenter) {
            presenter.dispose();
        }
        super.onDestroy();
    }
}
