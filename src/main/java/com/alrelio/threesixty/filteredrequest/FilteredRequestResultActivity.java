/*
 * Shows paged results for a quick search combined with extra filters and a from/to date range, and
 * lets the user change the query, remove filters or reopen the advanced search. The query, filters
 * and dates come in through the extras written by createIntent and are read before any view is set
 * up. Each change of search input goes through reloadResults, which restarts at page one. The
 * presenter answers through showRequests and setLoading, and scrolling asks for further pages
 * through the PagingCallback methods. Both adapters read their data back from this activity
 * through their callback interfaces.
 */
package com.alrelio.threesixty.filteredrequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.alrelio.threesixty.ActivityInjector;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.advancedsearch.AdvancedSearchActivity;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.common.customviews.SpacingItemDecoration;
import com.alrelio.threesixty.common.pagination.EndlessScrollListener;
import com.alrelio.threesixty.common.pagination.PagingCallback;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.models.ExtraFilter;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.util.AppUtils;
import com.alrelio.threesixty.util.FallbackPair;
import com.alrelio.threesixty.util.RxBus;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;

import java.util.ArrayList;
import java.util.List;

public class FilteredRequestResultActivity extends BaseActivity implements PagingCallback, ExtraFiltersRecyclerViewAdapter.FilterCallbacks, FilteredJobsRecyclerViewAdapter.JobCallbacks, FilteredRequestContract.FilteredRequestView {

    private ExtraFiltersRecyclerViewAdapter extraFiltersAdapter;
    private FilteredJobsRecyclerViewAdapter jobsAdapter;
    private ArrayList<ExtraFilter> extraFilters;
    private ArrayList<ConsumerServiceRequest> requests;
    private ExtraFilter fromDay;
    private ExtraFilter toDay;
    private String searchQuery;
    /**
     * Request code that onActivityResult checks to recognise the advanced search's answer.
     */
    private static int advancedSearchRequestCode = 1002;
    @BindView(R.id.et_quick_search)
    EditText etQuickSearch;
    @BindView(R.id.tv_no_data_available)
    TextView tvNoDataAvail;
    @BindView(R.id.img_btn_search)
    ImageButton imgBtnSearch;
    @BindView(R.id.img_btn_cancel)
    ImageButton imgBtnCancel;
    @BindView(R.id.tv_from_date)
    TextView tvFromDate;
    @BindView(R.id.tv_to_date)
    TextView tvToDate;
    @BindView(R.id.pbLoading)
    ProgressBar paginationLoader;
    @BindView(R.id.rv_filter_cards)
    RecyclerView rvExtraFilterCards;
    @BindView(R.id.rv_filtered_results)
    RecyclerView rvFilteredResults;

    FilteredRequestPresenter presenter;
    /**
     * Set by showRequests after each page and reported through isLastPage to stop further loading.
     */
    private boolean reachedEnd = false;
    /**
     * Next page to fetch: reloadResults resets it to 1, and showRequests advances it only after a
     * non-empty page.
     */
    private int pageNumber = 1;

    public static Intent createIntent(String searchQuery, ArrayList<ExtraFilter> extraFilters, ExtraFilter startDate, ExtraFilter endDate, Context context) {
        // The extra keys must match the ones readIntentExtras reads back.
        Intent intent = new Intent(context, FilteredRequestResultActivity.class);
        intent.putExtra("SearchQuery", searchQuery);
        intent.putExtra("ExtraFilters", extraFilters);
        intent.putExtra("FromDay", startDate);
        intent.putExtra("ToDay", endDate);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtered_request_result);
        setupToolbar(getString(R.string.quick_search), R.color.toolbar_text, R.color.toolbar, R.drawable.ic_back_cross);
        // Extras must be read before initComponent, which fills the search box, shows the dates
        // and starts the first fetch from them; fromDay and toDay must therefore be present in the
        // intent.
        readIntentExtras();
        initComponent();

        // Adds spacing only on the right and bottom of each filter card, so cards sit apart in
        // both directions without a leading gap.
        rvExtraFilterCards.addItemDecoration(new SpacingItemDecoration(context, R.dimen._8dp, (outRect, spacing) -> {
            outRect.right = spacing;
            outRect.bottom = spacing;
        }));

        // When an inspection completes, a ConsumerServiceRequest posted on the bus updates the
        // matching row's status; any other payload is ignored.
        RxBus.subscribe("deviceInspectionComplete", this, o -> {
            com.orhanobut.logger.Logger.d(" ConsumerServiceRequest : ");
            if (o instanceof ConsumerServiceRequest) {
                updateRequestStatus((ConsumerServiceRequest) o);
            }
        });
    }

    private void updateRequestStatus(ConsumerServiceRequest inspectionRequest) {
        if (requests != null) {
            com.orhanobut.logger.Logger.d(" ConsumerServiceRequest : " + inspectionRequest.getConsumerServiceRequestID());
            com.orhanobut.logger.Logger.d(" ConsumerServiceRequest : " + inspectionRequest.getStatus());
            // Only the first request with the same ID is updated and the whole list is then
            // redrawn; a request that is not on the loaded pages is left alone.
            for (ConsumerServiceRequest consumerServiceRequest : requests) {
                if (consumerServiceRequest.getConsumerServiceRequestID().equals(inspectionRequest.getConsumerServiceRequestID())) {
                    com.orhanobut.logger.Logger.d("Consumer Servie request : " + consumerServiceRequest.getConsumerServiceRequestID());
                    consumerServiceRequest.setStatus(inspectionRequest.getStatus());
                    jobsAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void readIntentExtras() {
        extraFilters = getIntent().getParcelableArrayListExtra("ExtraFilters");
        searchQuery = getIntent().getStringExtra("SearchQuery");
        fromDay = getIntent().getParcelableExtra("FromDay");
        toDay = getIntent().getParcelableExtra("ToDay");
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

    @Override
    public boolean isLastPage() {
        return reachedEnd;
    }

    /**
     * Asks for pageNumber, which showRequests has already advanced past the last page received.
     */
    @Override
    public void loadMore() {
        presenter.fetchFilteredRequests(searchQuery, extraFilters, fromDay, toDay, pageNumber);
    }

    @Override
    public boolean isLoading() {
        // The pagination loader's visibility doubles as the in-flight flag. setLoading
        // must therefore be toggled around each fetch, or pages get requested twice.
        return paginationLoader.getVisibility() == View.VISIBLE;
    }

    @Override
    public int getFilterCount() {
        return FallbackPair.of(extraFilters, new ArrayList<ExtraFilter>()).get().size();
    }

    @Override
    public int getJobCount() {
        // requests is created in setupJobsList during onCreate, before the jobs adapter is
        // attached.
        return requests.size();
    }

    @Override
    public List<ConsumerServiceRequest> getRequests() {
        return requests;
    }

    @Override
    public void onJobClick(int position) {
        startActivity(ViewRequestActivity.newIntent(context, requests.get(position).getConsumerServiceRequestID(), "FilteredRequestResultActivity"));
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @OnEditorAction(R.id.et_quick_search)
    boolean onActionSearch(int actionId) {
        // Only the IME search action is handled; returning true consumes it, and any other action
        // is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearch();
            return true;
        }
        return false;
    }

    @OnClick(R.id.img_btn_search)
    void onSearch() {
        // An invalid query only shows a message; searchQuery and the loaded results stay as they
        // were.
        if (!isValidSearch(etQuickSearch.getText().toString().trim())) {
            showMessage(
                    getString(R.string.invalid_search_query), true
            );
        } else {
            searchQuery = etQuickSearch.getText().toString().trim();
            // searchQuery is set before reloadResults so the fetch uses the new text, and before
            // updateSearchButtons, which swaps search for cancel once a query exists.
            reloadResults();
            updateSearchButtons();
        }
    }

    @OnClick(R.id.img_btn_cancel)
    void onClear() {
        etQuickSearch.setText("");
        // Reading the cleared box back gives an empty query, which reloads the results without
        // text search; the buttons then return to the search state.
        searchQuery = etQuickSearch.getText().toString().trim();
        reloadResults();
        imgBtnCancel.setVisibility(View.GONE);
        imgBtnSearch.setVisibility(View.VISIBLE);
    }

    // Free text is accepted; a purely numeric query must have the length of a known identifier
    private boolean isValidSearch(String text) {
        // For example, "phone" and "" pass, "12345" fails as five digits only, and a ten-digit
        // "0123456789" passes.
        return TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text) || hasIdentifierLength(text);
    }

    private boolean hasIdentifierLength(String text) {
        // A digits-only query is accepted only at 10, 15 or 16 characters.
        return (text.length() == 10 || text.length() == 15 || text.length() == 16);
    }

    @Override
    public List<ExtraFilter> getFilters() {
        return extraFilters;
    }

    @Override
    public void removeFilter(int index) {
        // The filter is removed from the list that the filter adapter and the presenter both use.
        // The filter adapter and its spans are rebuilt so bound positions stay in step, and
        // results restart at page one.
        extraFilters.remove(index);
        setupExtraFilters();
        reloadResults();
    }

    public void initComponent() {
        // Order matters: the search buttons depend on searchQuery, and setupJobsList comes last
        // because it creates the request list and issues the first fetch.
        etQuickSearch.setText(FallbackPair.of(searchQuery, "").get());
        updateSearchButtons();
        showDates();
        setupExtraFilters();
        updateFilterCardsVisibility();
        setupJobsList();
    }

    private void showDates() {
        // Both date filters must be non-null here, whether they came from the intent or from the
        // advanced search result.
        tvFromDate.setText(fromDay.getValue());
        tvToDate.setText(toDay.getValue());
    }

    private void updateSearchButtons() {
        // Exactly one of cancel and search is shown: cancel while a query is set, search
        // otherwise.
        boolean hasSearchQuery = !TextUtils.isEmpty(searchQuery);
        imgBtnCancel.setVisibility(hasSearchQuery ? View.VISIBLE : View.GONE);
        imgBtnSearch.setVisibility(hasSearchQuery ? View.GONE : View.VISIBLE);
    }

    private void setupJobsList() {
        // A fresh empty request list and adapter are created before reloadResults clears the list
        // and asks for page one.
        requests = new ArrayList<>();
        jobsAdapter = new FilteredJobsRecyclerViewAdapter(context, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvFilteredResults.setLayoutManager(layoutManager);
        rvFilteredResults.setHasFixedSize(true);
        rvFilteredResults.setAdapter(jobsAdapter);
        // The listener gets this activity as its PagingCallback, so further pages depend on
        // isLoading, isLastPage and loadMore.
        rvFilteredResults.addOnScrollListener(new EndlessScrollListener(layoutManager, this));
        reloadResults();
    }

    // Uses the available width in pixels as span count so each card spans its measured width
    private void setupExtraFilters() {
        // For example, if the screen width is 1080 px and 20 dp converts to 60 px, the grid has
        // 1020 spans, one per pixel.
        int noOfColumns = AppUtils.getScreenWidth() - AppUtils.dpToPx(20f, context);
        for (int i = 0; i < extraFilters.size(); i++) {
            // Each filter's span is its card's measured width in pixels, so a card measuring 300
            // px takes 300 of the 1020 spans.
            int size = measureFilterWidth(extraFilters.get(i).toString(), noOfColumns);
            extraFilters.get(i).setSpan(size);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, noOfColumns);
        // A new adapter is built on every call, so rows bound after a removal capture the current
        // positions.
        extraFiltersAdapter = new ExtraFiltersRecyclerViewAdapter(this);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span is clamped so that a card wider than the row, say 1100 spans in a
                // 1020-span grid, takes one full row instead of an invalid span size.
                int columnCount = extraFiltersAdapter.getFilter(position).getSpan();
                return columnCount >= noOfColumns ? noOfColumns : columnCount;
            }
        });
        rvExtraFilterCards.setLayoutManager(gridLayoutManager);
        rvExtraFilterCards.setHasFixedSize(true);
        rvExtraFilterCards.setAdapter(extraFiltersAdapter);
        rvExtraFilterCards.setItemAnimator(new DefaultItemAnimator());
    }

    public int measureFilterWidth(String text, int width) {
        // Both specs are UNSPECIFIED, so the width argument imposes no limit and the card measures
        // at its natural width for the text.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The card is inflated with no parent, so its root layout parameters are not applied; a
        // new card is made for each measurement.
        View view = getLayoutInflater().inflate(R.layout.item_filter_card, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_filter_text);
        textView.setText(text);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        return view.getMeasuredWidth();
    }

    private void updateFilterCardsVisibility() {
        rvExtraFilterCards.setVisibility(extraFilters != null && !extraFilters.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
    }

    @OnClick(R.id.img_btn_filter)
    void onAdvanceSearchClicked() {
        // The current box text is passed rather than searchQuery, so an unsubmitted edit is
        // carried into the advanced search; the answer arrives in onActivityResult.
        startActivityForResult(AdvancedSearchActivity.createIntent(context, etQuickSearch.getText().toString().trim(), extraFilters, fromDay, toDay, true), advancedSearchRequestCode);
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer to the advanced search is applied, and data must then carry all four
        // extras.
        if (requestCode == advancedSearchRequestCode && resultCode == Activity.RESULT_OK) {
            // The list is refilled in place, keeping the same object that getFilters returns.
            extraFilters.clear();
            extraFilters.addAll(data.getParcelableArrayListExtra("ExtraFilters"));
            fromDay = data.getParcelableExtra("FromDay");
            toDay = data.getParcelableExtra("ToDay");
            searchQuery = data.getStringExtra("SearchQuery");
            etQuickSearch.setText(searchQuery);
            // Spans are recomputed and a new filter adapter is attached before the visibility and
            // notify calls, and then results restart at page one.
            setupExtraFilters();
            updateFilterCardsVisibility();
            extraFiltersAdapter.notifyDataSetChanged();
            showDates();
            reloadResults();
        }
    }

    private void reloadResults() {
        // Resetting the page and clearing the list before fetching makes the next showRequests
        // start a fresh list; the adapter is only notified when that page arrives.
        pageNumber = 1;
        requests.clear();
        presenter.fetchFilteredRequests(searchQuery, extraFilters, fromDay, toDay, pageNumber);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message, boolean isError) {
        showToast(message, Toast.LENGTH_SHORT, isError);
    }

    private void showEmptyState(boolean isVisible) {
        tvNoDataAvail.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        rvFilteredResults.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoRequests() {
        // Reuses the invalid-query message as an error toast; unlike showError, it leaves the
        // empty state unchanged.
        showMessage(getString(R.string.invalid_search_query), true);
    }

    @Override
    public void showError() {
        showMessage("Something went wrong", true);
        // After a failure the list is hidden and the no-data text is shown, whatever pages were
        // loaded before.
        showEmptyState(true);
    }

    @Override
    public void showRequests(List<ConsumerServiceRequest> data) {
        // A page shorter than 30 entries is the last one
        reachedEnd = (data == null || data.size() < 30);
        // For example, a first page of 30 entries moves pageNumber to 2 and leaves loading open,
        // while 12 entries end it; an empty or null page adds nothing and keeps pageNumber.
        if (data != null && !data.isEmpty()) {
            requests.addAll(data);
            jobsAdapter.notifyDataSetChanged();
            pageNumber++;
        }
        showEmptyState(requests.isEmpty());
    }

    @Override
    public void setLoading(boolean isLoading) {
        // This visibility is what isLoading reports to the scroll listener.
        paginationLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public PrefsFileStore getDataManager() {
        return dataManager;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down.
        if (presenter != null) presenter.dispose();
        super.onDestroy();
    }
}
