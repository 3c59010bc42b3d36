/*
 * Runs the home screen: a paged list of today's pending appointments with pull-to-refresh, a quick
 * search field and buttons that open other screens. The fragment keeps the loaded requests and a
 * next-page counter, and it asks the presenter for a page. The presenter answers through
 * showLoading, showRequests or showError, and the list and the empty message are updated from
 * those calls. The adapter reads the same list through the Callback methods, and the fragment acts
 * as PagingCallback for an endless scroll listener. Refresh clears the list and starts again from
 * page 1.
 */
package com.alrelio.threesixty.homefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.advancedsearch.AdvancedSearchActivity;
import com.alrelio.threesixty.base.contract.BaseFragment;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.common.constants.FeatureFlags;
import com.alrelio.threesixty.common.customviews.VerticalSwipeRefresh;
import com.alrelio.threesixty.common.pagination.EndlessScrollListener;
import com.alrelio.threesixty.common.pagination.PagingCallback;
import com.alrelio.threesixty.createnewrequest.FindCustomerByMobileActivity;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.models.ExtraFilter;
import com.alrelio.threesixty.filteredrequest.FilteredRequestResultActivity;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.util.DateUtils;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, PagingCallback, AppointmentsRecyclerViewAdapter.Callback,
        HomeContract.HomeView {

    /**
     * Filled by HomeFragment_MembersInjector; initViews and resetPagination call it, so injection
     * must happen before the view is created.
     */
    HomePresenter presenter;
    Picasso picasso;
    /**
     * Shared with the adapter through getRequests; it is created in initViews and is null until
     * then.
     */
    private List<ConsumerServiceRequest> consumerServiceRequests;
    private AppointmentsRecyclerViewAdapter appointmentsAdapter;
    /**
     * Number of the next page to request: it is 1 after a reset and rises by one for each
     * non-empty page received.
     */
    private int page = 1;

    @BindView(R.id.img_logo)
    ImageView imgLogo;

    @BindView(R.id.img_powered_by_alrelio)
    ImageView img_powered_by_alrelio;

    @BindView(R.id.img_btn_search)
    ImageView imgBtnSearch;

    @BindView(R.id.pbLoading)
    ProgressBar paginationLoader;

    @BindView(R.id.tv_no_data_available)
    TextView tvNoDataAvailable;

    @BindView(R.id.rv_appointments)
    RecyclerView rvAppointments;

    @BindView(R.id.et_quick_search)
    EditText etQuickSearch;

    @BindView(R.id.srlHome)
    VerticalSwipeRefresh srlHome;

    @BindView(R.id.svHome)
    ScrollView svHome;

    /**
     * Set by showRequests when a page comes back short or null, and returned by isLastPage. It
     * keeps its value across a reset until the next result arrives.
     */
    private boolean reachedEnd = false;


    public static HomeFragment newInstance() {
        return new HomeFragment();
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
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews starts the presenter and builds the list, and building the list already
        // requests page 1.
        initViews();

        srlHome.setOnRefreshListener(this);

        // Pull-to-refresh only while the scroll view is at its top
        svHome.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Checked because this listener lives on the view tree and can fire while the fragment
            // is not attached.
            if(isAdded()){
                if (svHome.getScrollY() == 0)
                    srlHome.setEnabled(true);
                else
                    srlHome.setEnabled(false);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @OnEditorAction(R.id.et_quick_search)
    boolean onActionSearch(int actionId) {
        // Only the keyboard's search action runs a search and is consumed; other actions return
        // false so the system handles them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearch();
            return true;
        }
        return false;
    }

    @OnClick(R.id.img_btn_search)
    void onSearch() {
        // The text is trimmed here; the presenter then validates it and either opens filtered
        // results or reports invalid input.
        presenter.search(etQuickSearch.getText().toString().trim());
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    public void initViews() {
        // start is empty in HomePresenter; loading actually begins in setupRecyclerView.
        presenter.start();
        com.orhanobut.logger.Logger.d(" Flavour : acme");
        // Search stays disabled until onSearchTextChanged sees acceptable text.
        setSearchEnabled(false);
        // With the white-label flag set, the second image is hidden and the launcher icon replaces
        // the logo.
        if (FeatureFlags.whiteLabel) {
            img_powered_by_alrelio.setVisibility(View.GONE);
            imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_launcher));
        }
        // The list must exist before setupRecyclerView, whose reset clears it and whose adapter
        // reads it.
        consumerServiceRequests = new ArrayList<>();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        appointmentsAdapter = new AppointmentsRecyclerViewAdapter(this, context);
        rvAppointments.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvAppointments.setLayoutManager(linearLayoutManager);
        rvAppointments.setNestedScrollingEnabled(false);
        rvAppointments.setAdapter(appointmentsAdapter);
        // The fragment is passed as the PagingCallback, which supplies loadMore, isLoading and
        // isLastPage.
        rvAppointments.addOnScrollListener(new EndlessScrollListener(linearLayoutManager, this));
        rvAppointments.setItemAnimator(new DefaultItemAnimator());
        rvAppointments.setNestedScrollingEnabled(false);
        // Requests page 1 as soon as the list is set up.
        resetPagination();
    }

    /**
     * Restarts from page 1: hides the empty message, drops loaded items and requests the first
     * page; showRequests refills the list by appending.
     */
    private void resetPagination() {
        tvNoDataAvailable.setVisibility(View.GONE);
        page = 1;
        consumerServiceRequests.clear();
        appointmentsAdapter.notifyDataSetChanged();
        presenter.loadPage(page);
    }

    private void updateEmptyState(boolean dataEmpty) {
        // Exactly one of the empty message and the list is visible.
        tvNoDataAvailable.setVisibility(dataEmpty ? View.VISIBLE : View.GONE);
        rvAppointments.setVisibility(dataEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // progressDialog is injected and may be null, and the isShowing checks keep show and
        // dismiss from repeating.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message, boolean action) {
        showToast(message, Toast.LENGTH_SHORT, action);
    }


    @Override
    public void showFilteredResults(HashMap<String, Object> params) {
        // The trimmed search text goes to the results screen together with a date range from 30
        // days back to 5 days ahead.
        startActivity(FilteredRequestResultActivity
                .createIntent(etQuickSearch.getText().toString().trim(), new ArrayList<ExtraFilter>(),
                        getStartDateFilter(), getEndDateFilter(), context));
        getActivity().overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
    }


    private ExtraFilter getStartDateFilter() {
        // Days are counted from now: -30 gives the date thirty days back, formatted as dd-MM-yyyy.
        return new ExtraFilter("Start Date : ", DateUtils.formatDaysFromNow(-30, "dd-MM-yyyy"), "", 0);
    }

    private ExtraFilter getEndDateFilter() {
        return new ExtraFilter("End Date : ", DateUtils.formatDaysFromNow(5, "dd-MM-yyyy"), "", 0);
    }


    @OnTextChanged(R.id.et_quick_search)
    void onSearchTextChanged() {
        String searchText = etQuickSearch.getText().toString().trim();
        // Search is disabled for empty text or for digits only with fewer than 10 characters. For
        // example, "98765" stays disabled, while "9876543210" and "Ann" enable it. Digit strings
        // of other lengths of 10 or more still enable the button and are then rejected by the
        // presenter.
        if (TextUtils.isEmpty(searchText)) {
            setSearchEnabled(false);
        } else if (TextUtils.isDigitsOnly(searchText)
                && searchText.length() < 10) {
            setSearchEnabled(false);
        } else setSearchEnabled(true);
    }

    private void setSearchEnabled(boolean enabled) {
        imgBtnSearch.setClickable(enabled);
        imgBtnSearch.setEnabled(enabled);
    }

    @Override
    public void showInvalidInput() {
        showMessage(getString(R.string.please_enter_valid_mobile_number_imei), true);
    }

    @Override
    public void showRequests(List<ConsumerServiceRequest> consumerServiceRequests) {
        // A null or empty page adds nothing and leaves page unchanged, so the next loadMore asks
        // for the same page again.
        if (consumerServiceRequests != null && !consumerServiceRequests.isEmpty()) {
            this.consumerServiceRequests.addAll(consumerServiceRequests);
            page++;
            appointmentsAdapter.notifyDataSetChanged();
        }

        // A page with fewer than 30 items is the last one
        reachedEnd = consumerServiceRequests == null || consumerServiceRequests.size() < 30;

        // The check uses the accumulated list, so the message appears only when nothing at all is
        // loaded.
        updateEmptyState(this.consumerServiceRequests.isEmpty());
    }

    @Override
    public void showError() {
        showMessage("Something went wrong", true);
        // Any failure hides the list, including rows that were already loaded.
        updateEmptyState(true);
    }

    @Override
    public void showLoading(boolean show) {
        // This visibility also serves as the loading flag that isLoading reads.
        paginationLoader.setVisibility(show ? View.VISIBLE : View.GONE);

        // Finishing a load also stops the pull-to-refresh spinner.
        if (!show) srlHome.setRefreshing(false);
    }

    @Override
    public PrefsFileStore getDataManager() {
        return dataManager;
    }

    @Override
    public boolean isLastPage() {
        return reachedEnd;
    }

    @OnClick({R.id.img_btn_filter, R.id.rl_show_all})
    void onAdvanceSearchClicked() {
        startActivity(AdvancedSearchActivity.createIntent(context, etQuickSearch.getText().toString().trim(),
                new ArrayList<ExtraFilter>(), getStartDateFilter(), getEndDateFilter(), false));
        getActivity().overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
    }

    @OnClick(R.id.rl_create_new)
    void onCreateNewClicked() {
        startActivity(FindCustomerByMobileActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        getActivity().overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
    }

    @OnClick(R.id.rl_pending_action)
    void showComingSoonBottomSheet() {
        showDialog(getString(R.string.coming_soon), false, "", () -> { });
    }

    @Override
    public void loadMore() {
        // Requests the page stored in page, which showRequests advances after each non-empty
        // result.
        presenter.loadPage(page);
    }

    @Override
    public boolean isLoading() {
        // True from loadPage's showLoading(true) until the showLoading(false) that follows a
        // success or a failure.
        return paginationLoader.getVisibility() == View.VISIBLE;
    }


    @Override
    public int getCount() {
        return consumerServiceRequests.size();
    }

    @Override
    public List<ConsumerServiceRequest> getRequests() {
        return consumerServiceRequests;
    }

    @Override
    public void onItemClick(int consumerServiceRequestID) {
        // Opens the detail screen for the tapped row's request id.
        startActivity(ViewRequestActivity.newIntent(context, consumerServiceRequestID, "HomeFragment"));
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment is destroyed; presenter is null if injection
        // never ran.
        if (presenter != null) presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging, and the later showLoading(false) stops the spinner.
        resetPagination();
    }
}
