/*
 * Shows a searchable list of product subcategories and opens model selection for the one tapped.
 * onCreate reads the consumer ID and the isPushed flag. Only with a positive ID does it set up
 * search and the toolbar and ask the presenter to load. The presenter returns the full list
 * through showSubCategories, which keeps it as the search source, and the list to draw through
 * showFilteredSubCategories, which builds a fresh adapter. isPushed picks the back icon and the
 * exit animation, and it is forwarded with the consumer ID to the next screen.
 */
package com.alrelio.threesixty.addDevice.selectSubcategory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.addDevice.selectModel.SelectModelActivity;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.models.ProductSubCategory;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SelectSubCategoryActivity extends BaseActivity implements SelectSubCategoryContract.View {

    /**
     * Holds the full unfiltered list from the last load. Every search filters this list, so
     * deleting characters widens the results again. It stays empty until the first load returns,
     * so typing before then shows nothing.
     */
    private ArrayList<ProductSubCategory> subCategories = new ArrayList<>();

    /**
     * Package-private so that the members injector in this package can assign it.
     */
    SelectSubCategoryPresenter presenter;

    @BindView(R.id.etSearchView)
    EditText etSearchView;

    @BindView(R.id.rvSubCategories)
    RecyclerView rvSubCategories;

    @BindView(R.id.llLoading)
    LinearLayout llLoading;

    Picasso picasso;

    private int consumerId;

    private boolean isPushed;

    /**
     * The extra keys here must match the ones read in readIntentExtras.
     */
    public static Intent newIntent(final Context context, final int consumerId, final boolean isPushed) {
        Intent intent = new Intent(context, SelectSubCategoryActivity.class);
        intent.putExtra("ConsumerID", consumerId);
        intent.putExtra("isPushed", isPushed);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sub_category);

        readIntentExtras();
    }

    @Override
    protected MvpView getMvpView() {
        return this;
    }

    @Override
    protected void inject(final ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    public void initComponent() {
        setupSearch();

        // A pushed screen gets a back arrow; otherwise it gets a close cross.
        setupToolbar(getString(R.string.select_subcategory), R.color.toolbar_text, R.color.toolbar, (isPushed) ? R.drawable.ic_back : R.drawable.ic_back_cross);


        presenter.loadSubCategories();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // A missing extra gives -1, which fails the positive check below.
        consumerId = intent.getIntExtra("ConsumerID", -1);
        isPushed = intent.getBooleanExtra("isPushed", false);

        if (consumerId > 0) {
            initComponent();
        } else {
            // Without a valid ID nothing is loaded and the search listener is never attached.
            showMessage(getString(R.string.something_went_wrong), true);
        }
    }

    private void setupSearch() {
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s, and filters the stored full list on every
                // keystroke.
                presenter.filterSubCategories(etSearchView.getText().toString(), subCategories);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showSubCategories(ArrayList<ProductSubCategory> productSubCategories) {
        this.subCategories = productSubCategories;
    }

    @Override
    public void showFilteredSubCategories(ArrayList<ProductSubCategory> productSubCategories) {
        com.orhanobut.logger.Logger.d("Subcategories : " + new com.google.gson.Gson().toJson(productSubCategories), new Object[0]);
        // Each call creates a new adapter and layout manager, so the click listener below has to
        // be set again every time.
        SubCategoryAdapter adapter = new SubCategoryAdapter(productSubCategories, picasso);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvSubCategories.setLayoutManager(mLayoutManager);
        rvSubCategories.setAdapter(adapter);
        rvSubCategories.setItemAnimator(new DefaultItemAnimator());

        adapter.setOnItemClickListener((view, position) -> {
            // The position indexes the adapter's own filtered list, so a tapped row maps to the
            // subcategory shown in it.
            ProductSubCategory subCategory = adapter.getItem(position);
            if (subCategory != null) {
                openModelSelection(subCategory);
            }
        });
    }

    @Override
    public void showLoading() {
        rvSubCategories.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        rvSubCategories.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message, boolean error) {
        // The error flag is ignored; every message is shown as a short toast.
        showToast(message, Toast.LENGTH_SHORT, true);
    }

    private void openModelSelection(ProductSubCategory productSubCategory) {
        // The consumer ID and the isPushed flag carry over to the model-selection screen.
        startActivity(SelectModelActivity.newIntent(context, productSubCategory, consumerId, isPushed));
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A pushed screen exits to the right; otherwise it slides down.
        if (isPushed) {
            overridePendingTransition(R.anim.stay, R.anim.exit_to_right);
        } else
            overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before injection set the presenter.
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }
}
