/*
 * Shows one consumer's products in two lists, serviceable and in repair, with pull-to-refresh, a
 * search box and an add-device button. The consumer ID arrives in the fragment arguments, and
 * onViewCreated checks it and wires the refresh and search listeners. onResume asks the presenter
 * to load devices, and the presenter calls back through the View methods. showResponse caches the
 * full response, the two show methods rebuild each list, and hideLoading and stopRefreshing end
 * the request. Typing in the search box filters the cached response through the presenter without
 * a new request.
 */
package com.alrelio.threesixty.user.userDevices;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.addDevice.selectSubcategory.SelectSubCategoryActivity;
import com.alrelio.threesixty.base.adapter.OnItemPositionClickListener;
import com.alrelio.threesixty.base.contract.BaseFragment;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.common.customviews.VerticalSwipeRefresh;
import com.alrelio.threesixty.customertype.CustomerTypeActivity;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.models.UserDevicesResponse;
import com.alrelio.threesixty.user.userDevices.adapters.UserDevicesAdapter;
import com.alrelio.threesixty.util.HtmlUtils;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserDevicesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemPositionClickListener, UserDevicesContract.View {

    /**
     * Set by UserDevicesFragmentMembersInjector along with picasso; both device loading and search
     * filtering go through it.
     */
    UserDevicesPresenter presenter;
    @BindView(R.id.srlGetMyDevices)
    VerticalSwipeRefresh srlGetMyDevices;
    Picasso picasso;
    @BindView(R.id.rvUserDevices)
    RecyclerView rvUserDevices;
    @BindView(R.id.rvUserDevicesUnderService)
    RecyclerView rvUserDevicesUnderService;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.llUserDevices)
    LinearLayout llUserDevices;
    @BindView(R.id.etSearchView)
    EditText etSearchView;
    @BindView(R.id.rlSearchArea)
    RelativeLayout rlSearchArea;
    @BindView(R.id.rlUserDevicesUnderService)
    RelativeLayout rlUserDevicesUnderService;
    @BindView(R.id.rlUserDevices)
    RelativeLayout rlUserDevices;
    @BindView(R.id.tvUserDevicesUnderService)
    TextView tvUserDevicesUnderService;
    @BindView(R.id.tvUserDevices)
    TextView tvUserDevices;
    @BindView(R.id.sv_devices)
    ScrollView svDevices;
    @BindView(R.id.tvNoDevices)
    TextView tvNoDevices;

    /**
     * Holds whichever adapter was built last, since both show methods assign it; each RecyclerView
     * keeps its own adapter through setAdapter.
     */
    private UserDevicesAdapter adapter;

    private final boolean sortByOrder = true;
    /**
     * True only while a pull-to-refresh is running. It keeps rlLoading untouched so only the swipe
     * spinner shows, and stopRefreshing resets it after every finished request.
     */
    private boolean isRefreshing;
    private String query = "";
    private String filter = "";
    private int consumerId;
    private boolean loadPending = false;
    /**
     * Last full server response, which every search starts from, so narrowing and then widening a
     * query brings hidden products back. It stays null until the first successful load, and until
     * then typing changes nothing.
     */
    private UserDevicesResponse devicesResponse;

    /**
     * The ID goes under the same "ConsumerID" key that loadConsumerDevices reads back.
     */
    public static UserDevicesFragment newInstance(int consumerId) {
        UserDevicesFragment fragment = new UserDevicesFragment();
        Bundle args = new Bundle();

        args.putInt("ConsumerID", consumerId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_devices, container, false);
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

        loadConsumerDevices();
    }


    /**
     * Reads the ID with -1 as the default, so missing arguments or an ID of 0 or below show an
     * error message and leave the refresh, search and scroll listeners unset.
     */
    private void loadConsumerDevices() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            consumerId = bundle.getInt("ConsumerID", -1);
            if (consumerId > 0) {
                setupLayout();
                return;
            }
        }

        showMessage(getString(R.string.something_went_wrong), true);
    }

    public void setupLayout() {
        prepareLayout();
        srlGetMyDevices.setOnRefreshListener(this);
        isRefreshing = false;

        // The refresh spinner scales in and travels from the top edge down to the _100dp
        // dimension.
        srlGetMyDevices.setProgressViewOffset(true, 0, (int) getResources().getDimension(R.dimen._100dp));

        setupSearch();

        // Pull-to-refresh is only allowed while the list is scrolled to the top
        svDevices.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The listener is attached to the ScrollView's view tree, so it checks isAdded to skip
            // scroll changes reported while the fragment is detached.
            if (isAdded()) {

                // Enabling refresh only at scrollY 0 keeps an upward scroll inside the list from
                // being taken as a pull-to-refresh gesture.
                if (svDevices.getScrollY() == 0) {
                    srlGetMyDevices.setEnabled(true);
                } else {
                    srlGetMyDevices.setEnabled(false);
                }
            }
        });
    }

    private void prepareLayout() {

    }

    private void setupSearch() {
        etSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the whole field on every change and filters the cached response; before
                // the first load devicesResponse is null and the presenter ignores the call.
                presenter.filterDevices(etSearchView.getText().toString(), devicesResponse);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // As long as loadPending is false, every resume, including the return from the add-device
        // screen, reloads the lists.
        if (!loadPending) {
            fetchDevices();
        }
    }

    /**
     * sortByOrder is always true and is sent as the request parameter of that name.
     */
    private void fetchDevices() {
        presenter.loadDevices(consumerId, sortByOrder);
    }

    @Override
    public void showResponse(UserDevicesResponse response) {
        this.devicesResponse = response;
    }

    @Override
    public void showServiceableProducts(List<ConsumerProduct> serviceableProducts) {
        if (serviceableProducts != null && !serviceableProducts.isEmpty()) {
            rlUserDevices.setVisibility(View.VISIBLE);
            // The product count fills the placeholder in products_added; for 3 products the string
            // receives "3".
            tvUserDevices.setText(HtmlUtils.replacePlaceholder(getString(R.string.products_added), String.valueOf(serviceableProducts.size())));

            // The old layout manager's scroll state is saved before a new manager replaces it and
            // restored afterwards, so a refresh or search keeps the list at its position instead
            // of jumping to the top.
            Parcelable currentParcel = null;
            if (rvUserDevices.getLayoutManager() != null) {
                currentParcel = rvUserDevices.getLayoutManager().onSaveInstanceState();
            }

            adapter = new UserDevicesAdapter(serviceableProducts, this, picasso);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            rvUserDevices.setNestedScrollingEnabled(false);
            rvUserDevices.setLayoutManager(layoutManager);
            rvUserDevices.setAdapter(adapter);
            rvUserDevices.setHasFixedSize(false);

            if (currentParcel != null) {
                rvUserDevices.getLayoutManager().onRestoreInstanceState(currentParcel);
            }
        } else {
            // An empty or null list hides the whole section, header included.
            rlUserDevices.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as showServiceableProducts, applied to the in-repair section, its header and its
     * own RecyclerView.
     */
    @Override
    public void showInRepairProducts(List<ConsumerProduct> inRepairProducts) {
        if (inRepairProducts != null && !inRepairProducts.isEmpty()) {
            rlUserDevicesUnderService.setVisibility(View.VISIBLE);
            tvUserDevicesUnderService.setText(HtmlUtils.replacePlaceholder(getString(R.string.products_under_service), String.valueOf(inRepairProducts.size())));

            Parcelable currentParcel = null;
            if (rvUserDevicesUnderService.getLayoutManager() != null) {
                currentParcel = rvUserDevicesUnderService.getLayoutManager().onSaveInstanceState();
            }

            adapter = new UserDevicesAdapter(inRepairProducts, this, picasso);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            rvUserDevicesUnderService.setNestedScrollingEnabled(false);
            rvUserDevicesUnderService.setLayoutManager(layoutManager);
            rvUserDevicesUnderService.setAdapter(adapter);
            rvUserDevicesUnderService.setHasFixedSize(false);

            if (currentParcel != null) {
                rvUserDevicesUnderService.getLayoutManager().onRestoreInstanceState(currentParcel);
            }
        } else {
            rlUserDevicesUnderService.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, Object object, int position) {
        if (object instanceof ConsumerProduct) {
            ConsumerProduct product = (ConsumerProduct) object;

            // A product with a positive service request ID, such as 42, opens that request. A null
            // or 0 ID starts CustomerTypeActivity with the product instead.
            if (product.getConsumerServiceRequestID() != null && product.getConsumerServiceRequestID() > 0) {
                startActivity(ViewRequestActivity.newIntent(context, product.getConsumerServiceRequestID(), "UserDevicesFragment"));
            } else {
                startActivity(CustomerTypeActivity.createIntent(context, product));
            }


            // Runs after startActivity so the new screen enters from the right while this one
            // stays in place; goToAddDevice uses the same pair.
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
        }
    }

    /**
     * Wired to the button by UserDevicesFragment_ViewBinding; it opens the subcategory picker for
     * this consumer.
     */
    @OnClick(R.id.btnAddDevice)
    public void goToAddDevice() {
        startActivity(SelectSubCategoryActivity.newIntent(context, consumerId, true));

        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }


    @Override
    public void showLoading() {
        if (!isRefreshing) {
            rlLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyState(boolean value) {
        tvNoDevices.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * llUserDevices is made visible after a success, a failure or an error, since the presenter's
     * finishLoading calls this in each of those cases.
     */
    @Override
    public void hideLoading() {
        if (!isRefreshing) {
            rlLoading.setVisibility(View.GONE);
        }

        llUserDevices.setVisibility(View.VISIBLE);
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message, boolean isError) {
        showToast(message, Toast.LENGTH_SHORT, true);
    }

    /**
     * The flag is set before fetching, so the showLoading call that loadDevices makes first sees
     * it and leaves rlLoading alone.
     */
    @Override
    public void onRefresh() {
        isRefreshing = true;
        fetchDevices();
    }

    /**
     * The presenter calls this after hideLoading, so the flag is still set when hideLoading
     * decides whether to touch rlLoading.
     */
    @Override
    public void stopRefreshing() {
        if (srlGetMyDevices.isRefreshing()) {
            srlGetMyDevices.setRefreshing(false);
        }

        isRefreshing = false;
    }

    /**
     * Disposes the presenter, whose compositeDisposable holds each load subscription, before the
     * views are torn down.
     */
    @Override
    public void onDestroyView() {
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }
}
