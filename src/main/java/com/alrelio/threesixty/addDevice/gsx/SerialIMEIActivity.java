/*
 * Hosts the serial or IMEI entry screen. It hides the base toolbar, reads product identifiers from
 * its intent and adds a SerialIMEIFragment to rlContainer. Callers either use createIntent with
 * four ids or put a parcelable ConsumerProduct under "ConsumerProduct". When that product is
 * present, its ids take priority and the fragment is built from the product itself. getMvpView
 * returns null, so the fragment carries the MVP view.
 */
package com.alrelio.threesixty.addDevice.gsx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.MvpActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.util.FragmentTransactions;

public class SerialIMEIActivity extends MvpActivity {

    /**
     * -1 marks an id that was not supplied.
     */
    private int subCategoryId = -1, productId = -1, brandId = -1, consumerId = -1;
    private String serviceCategory = "";
    private ConsumerProduct consumerProduct;

    /**
     * These extra keys must match the keys read in readIntentExtras; "subCategoryID" starts in
     * lower case, unlike the other three.
     */
    public static Intent createIntent(Context context, int subCategoryId, int productId,
                                      int brandId, int consumerId) {
        Intent intent = new Intent(context, SerialIMEIActivity.class);
        intent.putExtra("subCategoryID", subCategoryId);
        intent.putExtra("ProductID", productId);
        intent.putExtra("BrandID", brandId);
        intent.putExtra("ConsumerID", consumerId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serial_no);

        baseToolbar.setVisibility(View.GONE);
        readIntentExtras();
        addSerialFragment();
    }

    @Override
    protected MvpView getMvpView() {
        return null;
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
        // A ConsumerProduct extra takes priority. Without one, each missing id falls back to -1,
        // and serviceCategory becomes null when that extra is absent, because getStringExtra
        // returns null.
        consumerProduct = getIntent().getParcelableExtra("ConsumerProduct");
        if (null != consumerProduct) {
            productId = consumerProduct.getProductID();
            subCategoryId = consumerProduct.getProductSubCategoryID();
            brandId = consumerProduct.getBrandID();
            consumerId = consumerProduct.getConsumerID();
        } else {
            productId = getIntent().getIntExtra("ProductID", -1);
            subCategoryId = getIntent().getIntExtra("subCategoryID", -1);
            brandId = getIntent().getIntExtra("BrandID", -1);
            consumerId = getIntent().getIntExtra("ConsumerID", -1);
            serviceCategory = getIntent().getStringExtra("ServiceCategory");
        }
    }

    /**
     * Must run after readIntentExtras, because it picks the fragment factory by whether
     * consumerProduct was found.
     */
    private void addSerialFragment() {
        if (null != consumerProduct) {
            FragmentTransactions.addFragment(getSupportFragmentManager(), getContainerId(),
                    SerialIMEIFragment.newInstanceFromProduct(consumerProduct), false);
        } else {
            FragmentTransactions.addFragment(getSupportFragmentManager(), getContainerId(),
                    SerialIMEIFragment.newInstance(consumerId, subCategoryId, productId, brandId), false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the exit slide to the right once the default back handling has run.
        overridePendingTransition(R.anim.stay, R.anim.exit_to_right);
    }

    @Override
    protected int getContainerId() {
        return R.id.rlContainer;
    }
}
