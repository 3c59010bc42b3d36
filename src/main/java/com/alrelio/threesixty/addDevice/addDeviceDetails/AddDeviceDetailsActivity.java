/*
 * Collects optional device details, namely two IMEI fields, serial, model number and warranty, for
 * a product already chosen, and submits them through the presenter. onCreate reads the product,
 * subcategory, brand and consumer id from the launching intent. Only when all of them are present
 * does initComponent build the ConsumerProduct, set field visibility, attach filters and watchers,
 * reset warranty to "no" and request model names. Typing and the warranty toggles both feed
 * updateButtonState, which swaps a Skip label for an Update button; both run the same validation
 * and submit. The onConsumerProductSaved callback then opens the customer type screen.
 */
package com.alrelio.threesixty.addDevice.addDeviceDetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.common.dateTimeBS.SelectDateFragment;
import com.alrelio.threesixty.customertype.CustomerTypeActivity;
import com.alrelio.threesixty.data.models.Brand;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.models.Product;
import com.alrelio.threesixty.data.models.ProductSubCategory;
import com.alrelio.threesixty.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class AddDeviceDetailsActivity extends BaseActivity implements AddDeviceDetailsContract.AddDeviceDetailsView {

    @BindView(R.id.tvModelNumberHeader) TextView tvModelNumberHeader;
    @BindView(R.id.etProuctUniqueId) EditText etProductUniqueId;
    @BindView(R.id.etProductAlternateKey) EditText etProductAlternateKey;
    @BindView(R.id.etModelNumber) AutoCompleteTextView etModelNumber;
    @BindView(R.id.etProductSerial) EditText etProductSerial;
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.btnNo) TextView btnNo;
    @BindView(R.id.btnYes) TextView btnYes;
    @BindView(R.id.btnNoWarrantyApplicable) TextView btnNoWarrantyApplicable;
    @BindView(R.id.btnYesWarrantyApplicable) TextView btnYesWarrantyApplicable;
    @BindView(R.id.btnUpdate) Button btnUpdate;
    @BindView(R.id.rlWarrantyStatus) RelativeLayout rlWarrantyStatus;
    @BindView(R.id.rlWarrantyApplicable) RelativeLayout rlWarrantyApplicable;
    @BindView(R.id.tvSkip) TextView tvSkip;
    @BindView(R.id.tvWarrantyTillDate) TextView tvWarrantyTillDate;
    @BindView(R.id.llIMEI1) LinearLayout llIMEI1;
    @BindView(R.id.llIMEI2) LinearLayout llIMEI2;
    @BindView(R.id.llWarrantySelector) LinearLayout llWarrantySelector;

    /**
     * The intent default of -1 marks a missing extra, and readIntentExtras treats it as an error.
     */
    private int consumerId;
    private Product product;
    private final String editDeviceTitle = "Edit Device";
    private ProductSubCategory productSubCategory;
    /**
     * Chosen warranty end in timestamp form, or empty when no date is picked. onDateSelected and
     * setWarranty keep it in step with warrantyDate.
     */
    private String warrantyDateText = "";
    private Brand brand;
    private Calendar warrantyDate;
    private String serviceCategory = "";

    /**
     * Set by the injector rather than a constructor. loadModelNumbers and updateDetails use it,
     * and onDestroy disposes it.
     */
    AddDeviceDetailsPresenter presenter;
    /**
     * Created lazily in populateConsumerProduct and replaced by the saved instance in
     * onConsumerProductSaved. It also supplies the IMEI length limit and the validation rule.
     */
    private ConsumerProduct consumerProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_details);
        // Runs after setContentView because initComponent, reached from here, works on the
        // layout's views.
        readIntentExtras();
    }

    @Override
    protected MvpView getMvpView() {
        return this;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        product = intent.getParcelableExtra("ProductDetail");
        productSubCategory = intent.getParcelableExtra("SubCategory");
        brand = intent.getParcelableExtra("Brand");
        serviceCategory = intent.getStringExtra("ServiceCategory");
        consumerId = intent.getIntExtra("ConsumerID", -1);

        // Any missing extra stops setup: an error toast is shown, the three parcelables are
        // logged, and initComponent is not called.
        if (consumerId == -1 || product == null || productSubCategory == null || brand == null) {
            showMessage(getString(R.string.something_went_wrong), true);
            Logger.d("Product " + product);
            Logger.d("SubProduct " + productSubCategory);
            Logger.d("Brand " + brand);
        }else {
            initComponent(); }
    }

    /**
     * Order matters: consumerProduct must exist before updateFieldVisibility and setupInputFilters
     * read its flag and IMEI length. setWarrantyNo then resets the warranty state and computes the
     * first Skip/Update state.
     */
    public void initComponent() {
        populateConsumerProduct();
        updateFieldVisibility();
        setupInputFilters();
        setWarrantyNo();
        loadModelNumbers();
    }

    /**
     * Reuses a ConsumerProduct that is already held, overwriting only its product, brand and
     * subcategory.
     */
    private void populateConsumerProduct() {
        if (consumerProduct == null) {
            consumerProduct = new ConsumerProduct();
        }
        consumerProduct.setProduct(product);
        consumerProduct.setBrand(brand);
        consumerProduct.setProductSubcategory(productSubCategory);
    }

    /**
     * Every optional field starts hidden and is then revealed case by case. The IMEI rows appear
     * only when the subcategory ID equals 12, and the model number appears only when
     * consumerProduct allows it. The base toolbar stays hidden.
     */
    private void updateFieldVisibility() {
        llIMEI1.setVisibility(View.GONE);
        llIMEI2.setVisibility(View.GONE);
        tvModelNumberHeader.setVisibility(View.GONE);
        etModelNumber.setVisibility(View.GONE);
        baseToolbar.setVisibility(View.GONE);

        if (productSubCategory.getProductSubCategoryID() == 12) {
            llIMEI1.setVisibility(View.VISIBLE);
            llIMEI2.setVisibility(View.VISIBLE);
        }

        if (consumerProduct.isShowModelNumber()) {
            tvModelNumberHeader.setVisibility(View.VISIBLE);
            etModelNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both IMEI fields are capped at the product's maximum IMEI length. All four fields get a
     * watcher, so any edit re-evaluates Update versus Skip.
     */
    private void setupInputFilters() {
        etProductUniqueId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(consumerProduct.getMaxValidIMEILength())});
        etProductAlternateKey.setFilters(new InputFilter[]{new InputFilter.LengthFilter(consumerProduct.getMaxValidIMEILength())});
        etModelNumber.addTextChangedListener(new ImeiTextWatcher());
        etProductAlternateKey.addTextChangedListener(new ImeiTextWatcher());
        etProductSerial.addTextChangedListener(new ImeiTextWatcher());
        etProductUniqueId.addTextChangedListener(new ImeiTextWatcher());
    }

    private void loadModelNumbers() {
        presenter.fetchModelNames(product.getProductID());
    }

    @OnClick(R.id.rlWarrantyStatus)
    public void showSelectDateSheet()
    {
        hideKeyboard();

        // The earliest selectable date is the current moment. A picked date is stored as a
        // Calendar, shown in day-month-year form and kept in a second form for submission.
        SelectDateFragment.newInstance(new SelectDateFragment.DateSelectionListener() {
            @Override
            public long getMinDate() {
                return Calendar.getInstance().getTimeInMillis();
            }

            @Override
            public long getMaxDate() {
                return 0;
            }

            @Override
            public Calendar getInitialDate() {
                return null;
            }

            @Override
            public void onDateSelected(Calendar date) {
                warrantyDate = date;
                String formattedDate = DateUtils.formatCalendar(warrantyDate, "dd MMM yyyy");
                tvWarrantyTillDate.setText(formattedDate);
                // Going by its pattern letters, this second format also carries the time of day,
                // milliseconds and zone offset, not only the date.
                warrantyDateText = DateUtils.formatCalendar(warrantyDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            }
        }, getString(R.string.device_in_warranty_till)).show(getSupportFragmentManager(), "selectDate");
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoading(getString(R.string.processing), false);
    }

    @Override
    public void showMessage(String message, boolean error) {
        showToast(message, Toast.LENGTH_SHORT, true);
    }

    @Override
    public void onConsumerProductSaved(ConsumerProduct consumerProduct) {
        this.consumerProduct = consumerProduct;
        this.consumerProduct.setProductSubcategory(productSubCategory);
        this.consumerProduct.setProduct(product);
        this.consumerProduct.setBrand(brand);

        startActivity(CustomerTypeActivity.createIntent(context, this.consumerProduct));
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @OnClick(R.id.ivBack)
    public void goBack() {
        hideKeyboard();
        onBackPressed();
    }


    @OnClick(R.id.btnYes)
    public void setWarrantyYes()
    {
        setWarranty(true);
    }

    @OnClick(R.id.btnNo)
    public void setWarrantyNo()
    {
        setWarranty(false);
    }

    @OnClick(R.id.btnYesWarrantyApplicable)
    public void setWarrantyApplicableYes()
    {
        setWarrantyApplicable(true);
    }

    @OnClick(R.id.btnNoWarrantyApplicable)
    public void setWarrantyApplicableNo()
    {
        setWarrantyApplicable(false);
    }

    private void setWarrantyApplicable(boolean applicable) {
        btnYesWarrantyApplicable.setSelected(applicable);
        btnNoWarrantyApplicable.setSelected(!applicable);
    }

    /**
     * Each yes/no choice clears any picked date and resets the applicable toggle to no. Yes shows
     * the date row and the applicable row and resets the date label to its placeholder; no hides
     * both rows. Button state is recomputed because btnYes selection feeds it.
     */
    private void setWarranty(boolean applicable) {
        btnYes.setSelected(applicable);
        btnNo.setSelected(!applicable);
        rlWarrantyStatus.setVisibility(applicable ? View.VISIBLE : View.GONE);
        rlWarrantyApplicable.setVisibility(applicable ? View.VISIBLE : View.GONE);
        setWarrantyApplicable(false);
        warrantyDate = null;
        warrantyDateText = "";
        if (applicable)
            tvWarrantyTillDate.setText(R.string.DD_MM_YY);
        updateButtonState();
    }

    /**
     * True when any of the four fields holds non-whitespace text; a serial of "   " counts as
     * empty once trimmed.
     */
    private boolean hasModifiedValues() {
        return !TextUtils.isEmpty(etProductUniqueId.getText().toString().trim())
                || !TextUtils.isEmpty(etProductSerial.getText().toString().trim())
                || !TextUtils.isEmpty(etProductAlternateKey.getText().toString().trim())
                || !TextUtils.isEmpty(etModelNumber.getText().toString().trim());
    }

    /**
     * Skip shows only when nothing is typed, warranty is "no" and no date is set. Any one of those
     * changing shows Update instead.
     */
    private void updateButtonState() {
        boolean hasModifiedValues = hasModifiedValues();

        if (!hasModifiedValues && !btnYes.isSelected() && warrantyDateText.isEmpty()) {
            btnUpdate.setVisibility(View.GONE);
            tvSkip.setVisibility(View.VISIBLE);
            return;
        }

        btnUpdate.setVisibility(View.VISIBLE);
        tvSkip.setVisibility(View.GONE);
    }

    /**
     * Shared by Update and Skip, so pressing Skip still validates and submits whatever the fields
     * hold.
     */
    @OnClick({R.id.btnUpdate, R.id.tvSkip})
    public void updateDetails() {

        // Check valid IMEIs. Both fields may be left empty.
        if (!consumerProduct.isValidIMEI(etProductUniqueId.getText().toString().trim(), true)) {
            // The suffix names the failing field: " 1" for the unique id and " 2" for the
            // alternate key. That field takes focus and nothing is submitted.
            showMessage(getString(R.string.imei_notValid) + " 1", true);
            etProductUniqueId.requestFocus();
            return;
        }

        if(!consumerProduct.isValidIMEI(etProductAlternateKey.getText().toString().trim(), true)) {
            showMessage(getString(R.string.imei_notValid) + " 2", true);
            etProductAlternateKey.requestFocus();
            return;
        }

        hideKeyboard();
        // The warranty flag sent is btnYes's selection. When no date is set, DateUtils.epochDate()
        // is sent in place of the empty text.
        presenter.submitDevice(consumerId, consumerProduct, etProductUniqueId.getText().toString().trim(), etProductAlternateKey.getText().toString().trim(),
            etModelNumber.getText().toString().trim(), etProductSerial.getText().toString().trim(), btnYes.isSelected(), warrantyDate == null ? DateUtils.epochDate() : warrantyDateText, false);
    }

    @Override
    public void showModelNumbers(ArrayList<String> modelList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                modelList);
        etModelNumber.setAdapter(adapter);
        etModelNumber.setThreshold(1);
        etModelNumber.performClick();
        etModelNumber.setOnTouchListener((view, motionEvent) -> {
            etModelNumber.showDropDown();
            return false;
        });
    }

    /**
     * Only afterTextChanged acts, which lets one watcher class drive the button state for all four
     * fields.
     */
    public class ImeiTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateButtonState();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides this screen out to the right while the previous one stays still.
        overridePendingTransition(R.anim.stay, R.anim.exit_to_right);
    }

    @Override
    protected void onDestroy() {
        // Guarded so teardown does not fail when no presenter was assigned.
        if(presenter != null)
            presenter.dispose();
        super.onDestroy();
    }
}
