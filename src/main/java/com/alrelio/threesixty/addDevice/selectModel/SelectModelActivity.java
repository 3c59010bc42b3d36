/*
 * Lets the user pick a brand and then a product for one sub-category, or for one brand go on by
 * serial number or IMEI. The intent extras set the mode: with no brand the presenter is asked for
 * brands, and with a brand it is asked for that brand's products. showBrands and showProducts only
 * store lists, and the RecyclerView changes only when showFilteredBrands or showFilteredProducts
 * builds a new adapter. Each search keystroke hands the query and the stored list to the
 * presenter. Choosing a brand starts this activity again with that brand, and choosing a product
 * or tapping the serial/IMEI link runs proceedToDetails.
 */
package com.alrelio.threesixty.addDevice.selectModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.addDevice.adapter.DeviceViewHolderFactory;
import com.alrelio.threesixty.addDevice.adapter.Visitable;
import com.alrelio.threesixty.addDevice.addDeviceDetails.AddDeviceDetailsActivity;
import com.alrelio.threesixty.addDevice.gsx.SerialIMEIActivity;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.adapter.OnItemPositionClickListener;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.models.Brand;
import com.alrelio.threesixty.data.models.Product;
import com.alrelio.threesixty.data.models.ProductSubCategory;
import com.alrelio.threesixty.util.AppUtils;
import com.alrelio.threesixty.util.HtmlUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SelectModelActivity extends BaseActivity implements SelectModelContract.View {

    @BindView(R.id.rvModels)
    RecyclerView rvModels;

    @BindView(R.id.etSearchView)
    EditText etSearchView;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitleAddDevice)
    TextView tvTitleAddDevice;

    @BindView(R.id.tvAddDeviceBySerialOrIMEI)
    TextView tvAddDeviceBySerialOrIMEI;

    @BindView(R.id.llLoading)
    LinearLayout llLoading;

    @BindView(R.id.llAddDevice)
    LinearLayout llAddDevice;

    /**
     * picasso and presenter are set by SelectModelActivityMembersInjector, not in this class.
     */
    Picasso picasso;

    SelectModelPresenter presenter;

    private ProductSubCategory subCategory;
    private Brand brand;
    private Product product;
    /**
     * brandMode becomes true only when no brand extra arrives, and showFilteredProducts turns it
     * off; the search watcher reads it to pick which list to filter.
     */
    private boolean brandMode = false;
    private boolean isPushed = false;
    private int consumerId;
    private DeviceViewHolderFactory holderFactory;
    private SelectModelAdapter modelAdapter;
    /**
     * These start empty, so typing before any load filters an empty list rather than a null one.
     */
    private ArrayList<Brand> brands = new ArrayList<>();
    private ArrayList<Product> products = new ArrayList<>();

    /**
     * Same extras as newIntent plus the chosen brand under "Brand", which keeps readIntentExtras
     * out of brand mode.
     */
    public static Intent newIntentWithBrand(Context context, ProductSubCategory subCategory, Brand brand, int consumerId, boolean isPushed) {
        Intent intent = newIntent(context, subCategory, consumerId, isPushed);
        intent.putExtra("Brand", brand);
        return intent;
    }

    public static Intent newIntent(Context context, ProductSubCategory subCategory, int consumerId, boolean isPushed) {
        Intent intent = new Intent(context, SelectModelActivity.class);
        // These key strings must match the ones read in readIntentExtras.
        intent.putExtra("SubCategory", subCategory);
        intent.putExtra("ConsumerID", consumerId);
        intent.putExtra("isPushed", isPushed);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_model);
        readIntentExtras();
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

    private void readIntentExtras() {
        Intent intent = getIntent();
        this.subCategory = intent.getParcelableExtra("SubCategory");
        this.brand = intent.getParcelableExtra("Brand");
        this.isPushed = intent.getBooleanExtra("isPushed", false);
        // -1 is the fallback when no ConsumerID extra exists, and the check below rejects it.
        this.consumerId = intent.getIntExtra("ConsumerID", -1);

        // A missing sub-category or a consumer ID of 0 or less shows an error toast and skips
        // initComponent, so no header, search or load is set up.
        if (subCategory == null || consumerId <= 0) {
            showMessage(getString(R.string.something_went_wrong), true);
            return;
        }

        // Without a brand the list starts by choosing one
        if (brand == null)
            brandMode = true;

        initComponent();
    }

    /**
     * setupHeader reads brandMode, which readIntentExtras has already settled, to choose the
     * title.
     */
    public void initComponent() {
        setupHeader();
        setupSearch();
        // The holder factory must exist before showFilteredBrands or showFilteredProducts run, since
        // both hand it to a new SelectModelAdapter.
        holderFactory = new DeviceViewHolderFactory(picasso);
        etSearchView.setHint(getString(R.string.hint_search_here));
        // The link stays hidden unless the brand check below shows it, so brand mode never offers
        // it.
        llAddDevice.setVisibility(View.GONE);

        if (brandMode) {
            presenter.loadBrands(subCategory);
            return;
        }

        if (brand == null)
            return;

        // Brand 4 devices can also be added by serial number or IMEI
        if (brand.getBrandID() == 4) {
            llAddDevice.setVisibility(View.VISIBLE);
            tvAddDeviceBySerialOrIMEI.setText(HtmlUtils.replacePlaceholder(getString(R.string.add_device_with_unique_id),
                    AppUtils.getUniqueIdLabel(subCategory.getProductSubCategoryID(), context)));
        }

        // This only asks for products; nothing reaches the screen until showFilteredProducts is
        // called.
        presenter.loadProducts(brand.getBrandID(), subCategory.getProductSubCategoryID());
    }

    private void setupHeader() {
        baseToolbar.setVisibility(View.GONE);
        tvTitleAddDevice.setText(brandMode ? getString(R.string.select_brand) : getString(R.string.select_product));

        // A pushed screen gets a back arrow, and a non-pushed one gets a cross tinted with the
        // toolbar cross colour.
        ivBack.setImageResource(isPushed ? R.drawable.ic_back : R.drawable.ic_back_cross);
        if (!isPushed)
            ivBack.setColorFilter(ContextCompat.getColor(context, R.color.toolbar_cross));

    }

    @Override
    public void showBrands(ArrayList<Brand> brands) {
        this.brands = brands;
    }

    @Override
    public void showProducts(ArrayList<Product> products) {
        this.products = products;
    }

    @Override
    public void showLoading() {
        llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Besides hiding the inline llLoading panel, this also calls the base activity's
        // hideLoadingDialog.
        llLoading.setVisibility(View.GONE);
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message, boolean isError) {
        showToast(message, Toast.LENGTH_SHORT, isError);
    }

    @Override
    public void showFilteredBrands(ArrayList<Brand> brands) {
        // The adapter holds this shallow copy typed as Visitable, not the stored brands list.
        ArrayList<Visitable> copy = new ArrayList<>(brands);
        // The adapter hands this 1, and the 2 in showFilteredProducts, to the holder factory on
        // every createHolder call.
        modelAdapter = new SelectModelAdapter(copy, holderFactory, 1);
        rvModels.setLayoutManager(new LinearLayoutManager(context));
        rvModels.setVisibility(View.VISIBLE);
        rvModels.setAdapter(modelAdapter);

        setBrandClickListener();
    }

    @Override
    public void showFilteredProducts(ArrayList<Product> products) {
        // Receiving products ends brand mode, so later keystrokes filter products instead of
        // brands.
        brandMode = false;
        ArrayList<Visitable> copy = new ArrayList<>(products);
        modelAdapter = new SelectModelAdapter(copy, holderFactory, 2);
        rvModels.setVisibility(View.VISIBLE);
        rvModels.setLayoutManager(new LinearLayoutManager(context));
        rvModels.setAdapter(modelAdapter);

        setProductClickListener();
    }

    private void setBrandClickListener() {
        // The clicked item replaces brand, and this activity starts again with isPushed true, so
        // the new screen lists that brand's products and shows a back arrow.
        OnItemPositionClickListener listener = (v, object, position) -> {
            brand = (Brand) object;

            if (brand != null) {
                startActivity(newIntentWithBrand(context, subCategory, brand, consumerId, true));
                overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
            }
        };

        holderFactory.setBrandSelector(listener);
    }

    private void setProductClickListener() {
        OnItemPositionClickListener listener = (v, object, position) -> {
            // Stored so proceedToDetails can read the selection.
            product = (Product) object;

            if (product != null) {
                proceedToDetails();
            }
        };

        holderFactory.setModelSelector(listener);
    }

    @OnClick(R.id.tvAddDeviceBySerialOrIMEI)
    public void addDeviceBySerialOrIMEI() {
        // Clearing product makes proceedToDetails send -1 as the product ID on the serial/IMEI
        // path, so that screen starts with no model chosen.
        product = null;
        proceedToDetails();
    }

    private void setupSearch() {

        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full current text and the stored, unfiltered list are passed, so each
                // keystroke filters from the loaded list rather than from the previous result.
                if (brandMode) {
                    presenter.filterBrands(etSearchView.getText().toString(), brands);
                    return;
                }

                presenter.filterProducts(etSearchView.getText().toString(), products);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void proceedToDetails() {
        // This branch passes only IDs to the serial/IMEI screen; other brands get the
        // sub-category, product and brand objects on the details screen.
        if (this.brand.getBrandID() == 4) {
            int productId = product == null ? -1 : product.getProductID();
            startActivity(SerialIMEIActivity.createIntent(context,
                    subCategory.getProductSubCategoryID(), productId, this.brand.getBrandID(), consumerId));
            overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
            return;
        }

        Intent intent = new Intent(context, AddDeviceDetailsActivity.class);
        intent.putExtra("SubCategory", subCategory);
        intent.putExtra("ProductDetail", product);
        intent.putExtra("Brand", brand);
        intent.putExtra("ConsumerID", consumerId);
        // The keys match the ones this activity reads, and the next screen is always marked as
        // pushed.
        intent.putExtra("isPushed", true);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @OnClick(R.id.ivBack)
    void close() {
        // The keyboard is hidden before leaving, while the search field may still hold focus.
        hideKeyboard();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super runs first, and then the exit animation is set to match how the screen entered.
        super.onBackPressed();
        applyExitTransition();
    }

    private void applyExitTransition() {
        if (isPushed) {
            overridePendingTransition(R.anim.stay, R.anim.exit_to_right);
            return;
        }

        overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom);
    }

    @Override
    protected void onDestroy() {
        // The null check keeps onDestroy from failing if the presenter was never injected.
        if (presenter != null)
            presenter.dispose();

        super.onDestroy();
    }

}
