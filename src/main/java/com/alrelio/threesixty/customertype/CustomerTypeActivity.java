/*
 * Lets the user pick between a walk-in visit and a future appointment for the product passed in
 * its launch intent, and hands the walk-in choice to the presenter. The presenter checks slot
 * availability and returns a built service request. onCreate reads the product and gives it to the
 * injected presenter before any click can reach it. The presenter reports back through
 * showLoading, hideLoading, showMessage and showRequest. The choice itself lives only in the two
 * text views' selected flags, and the Next button is made visible once either option is tapped.
 */
package com.alrelio.threesixty.customertype;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.issues.IssueActivity;

public class CustomerTypeActivity extends BaseActivity implements CustomerTypeContract.View {

    /**
     * Filled by CustomerTypeActivity_MembersInjector when inject() runs; initConsumerProduct calls
     * it, so injection has to happen before onCreate reaches that call.
     */
    CustomerTypePresenter presenter;

    @BindView(R.id.tvWalkIn)
    TextView tvWalkIn;

    @BindView(R.id.tvFutureAppointment)
    TextView tvFutureAppointment;

    @BindView(R.id.btnNext)
    Button btnNext;

    private ConsumerProduct consumerProduct;


    /**
     * Builds the launch intent; the "ConsumerProduct" key must match the one read back in
     * initConsumerProduct, and getParcelableExtra there expects the product to be Parcelable.
     */
    public static Intent createIntent(Context context, ConsumerProduct consumerProduct) {
        Intent intent = new Intent(context, CustomerTypeActivity.class);
        intent.putExtra("ConsumerProduct", consumerProduct);
        return intent;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_customer_type);
        initConsumerProduct();
    }

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    @Override
    protected MvpView getMvpView() {
        return this;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    /**
     * With no product in the intent, only an error toast is shown: the presenter is given no
     * product, the toolbar is not set up, and the screen stays open.
     */
    private void initConsumerProduct() {
        consumerProduct = getIntent().getParcelableExtra("ConsumerProduct");
        if (consumerProduct == null) {
            showMessage(getString(R.string.something_went_wrong), true);
        } else {
            presenter.setConsumerProduct(consumerProduct);
            setupToolbar();
        }
    }

    @OnClick(R.id.btnNext)
    void setBtnNextClick() {
        if (tvWalkIn.isSelected()) {
            if (!isNetworkAvailable())
                showMessage("No Internet Connection", true);
            else
                presenter.checkSlotAvailability();
        } else if (tvFutureAppointment.isSelected()) {
            showDialog(getString(R.string.coming_soon), false, "", () -> {
            });
        } else {
            showMessage("Please Select Customer Type", false);
        }
    }

    @OnClick(R.id.tvWalkIn)
    void setWalkInClick() {
        // The two options exclude each other: selecting one clears the other, so setBtnNextClick
        // sees at most one of them selected.
        tvWalkIn.setSelected(true);
        tvFutureAppointment.setSelected(false);

        showNextButton();
    }

    @OnClick(R.id.tvFutureAppointment)
    void setFutureAppointmentClick() {
        tvFutureAppointment.setSelected(true);
        tvWalkIn.setSelected(false);

        showNextButton();
    }

    public void setupToolbar() {
        setupToolbar("Customer Type", R.color.toolbar_text, R.color.toolbar, R.drawable.ic_back);
    }

    @Override
    public void showMessage(String message, boolean isError) {
        // Every message from the presenter becomes a short toast; isError is passed through
        // unchanged to showToast.
        showToast(message, Toast.LENGTH_SHORT, isError);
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
    public void showRequest(ConsumerServiceRequest consumerServiceRequest) {
        // Called by the presenter once a walk-in request is built; the issue screen gets both that
        // request and the product read at startup, sliding in from the right while this screen
        // stays put.
        startActivity(IssueActivity.createIntent(context, consumerServiceRequest, consumerProduct));
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    private void showNextButton() {
        btnNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the entry animation: after the activity is finished by the superclass, this
        // screen slides out to the right.
        overridePendingTransition(R.anim.stay, R.anim.exit_to_right);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter through dispose() before teardown; the null check covers a
        // destroy that happens before injection filled the field.
        if (presenter != null) {
            presenter.dispose();
        }

        super.onDestroy();
    }

}
