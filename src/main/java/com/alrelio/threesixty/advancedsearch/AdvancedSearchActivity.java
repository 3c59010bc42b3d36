/*
 * Collects advanced search criteria (customer name, mobile number, IMEI, reference ID, a date
 * range and a service mode) and pre-fills them from intent extras. When the user searches, it
 * passes them either back to the caller as a result or on to the filtered results screen.
 * readIntentExtras runs before initComponent because the applyFilter calls there rely on
 * searchFilterTag, the query and the passed filters. The mode list arrives asynchronously:
 * initComponent asks the presenter, the presenter answers through showModes, and showModes builds
 * modeAdapter and reselects any mode named in the passed filters. On search, the fields become one
 * primary searchQuery, a list of ExtraFilter entries and two date filters.
 */
package com.alrelio.threesixty.advancedsearch;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.alrelio.threesixty.data.models.ExtraFilter;
import com.alrelio.threesixty.data.models.Modes;
import com.alrelio.threesixty.filteredrequest.FilteredRequestResultActivity;
import com.alrelio.threesixty.util.DateUtils;
import com.alrelio.threesixty.util.FallbackPair;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.NoSuchElementException;

public class AdvancedSearchActivity extends BaseActivity implements AdvancedSearchContract.AdvancedSearchView {
    @BindView(R.id.et_customer_name)
    EditText etCustName;

    @BindView(R.id.et_mobile_number)
    EditText etMobileNo;

    @BindView(R.id.et_imei_number)
    EditText etIMEINo;

    @BindView(R.id.et_reference_id)
    EditText etRefId;

    @BindView(R.id.et_start_date)
    TextView tvStartDate;
    @BindView(R.id.et_end_date)
    TextView tvEndDate;

    @BindView(R.id.tv_mode)
    TextView tvMode;

    /**
     * Package-visible so the members injector can assign it; initComponent relies on it already
     * being set when it calls fetchModes.
     */
    AdvancedSearchPresenter presenter;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Upper bound for both date pickers: five days after the moment initComponent runs.
     */
    private long maxDateMillis;
    private ModeSelectionAdapter modeAdapter;

    /**
     * One of the tag strings "Customer Name: ", "Mobile Number: " or "IMEI: ", marking which field
     * holds the primary query; it stays null when there is no query. These exact strings, trailing
     * colon and space included, are also the keys matched in applyFilter, buildExtraFilters and
     * pickSearchQueryFromFilters.
     */
    private String searchFilterTag;
    private String searchQuery;
    /**
     * Set either by tapping a row in the mode sheet or by showModes when a passed Mode filter
     * matches a loaded mode.
     */
    private Modes selectedMode;

    /**
     * Holds the incoming list until onSearch replaces it with the list rebuilt from the fields.
     */
    private ArrayList<ExtraFilter> extraFilters;
    private ExtraFilter fromDayFilter;
    private ExtraFilter toDayFilter;
    /**
     * Decides whether onSearch returns its criteria with setResult or starts the results screen
     * itself.
     */
    private boolean isFromResultPage;


    /**
     * The extra keys written here must match the ones read in readIntentExtras and the ones
     * onSearch writes into its result intent.
     */
    public static Intent createIntent(Context context, String searchQuery, ArrayList<ExtraFilter> extraFilters,
                                      ExtraFilter fromDayFilter, ExtraFilter toDayFilter, boolean isFromResultPage) {
        Intent intent = new Intent(context, AdvancedSearchActivity.class);
        intent.putExtra("SearchQuery", searchQuery);
        intent.putExtra("ExtraFilters", extraFilters);
        intent.putExtra("FromDay", fromDayFilter);
        intent.putExtra("ToDay", toDayFilter);
        intent.putExtra("IsFromResultPage", isFromResultPage);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_search_activity);
        // Must run before initComponent, which fills the fields from the values read here.
        readIntentExtras();
        initComponent();
        setupToolbar(getString(R.string.search_options), R.color.toolbar_text, R.color.toolbar, R.drawable.ic_back_cross);
    }

    private void readIntentExtras() {
        searchQuery = getIntent().getStringExtra("SearchQuery");
        extraFilters = getIntent().getParcelableArrayListExtra("ExtraFilters");
        isFromResultPage = getIntent().getBooleanExtra("IsFromResultPage", false);
        fromDayFilter = getIntent().getParcelableExtra("FromDay");
        toDayFilter = getIntent().getParcelableExtra("ToDay");
        if(!TextUtils.isEmpty(searchQuery)) {
            // The search query can be a customer name, IMEI number or mobile number.
            // Evaluate that and apply to field.
            setSearchFilterTag();
        }
    }

    /**
     * Classifies the query by shape. "abc" is not all digits and becomes a customer name;
     * "9876543210" has 10 digits and becomes a mobile number; a 15- or 16-digit value becomes an
     * IMEI. Any other all-digit length, such as 12, leaves the tag null, so no field receives the
     * query.
     */
    private void setSearchFilterTag() {
        if (!TextUtils.isDigitsOnly(searchQuery)) {
            searchFilterTag= "Customer Name: ";
        } else if (searchQuery.length() == 10) {
            searchFilterTag= "Mobile Number: ";
        } else if (searchQuery.length() == 16 || searchQuery.length() == 15) {
            searchFilterTag= "IMEI: ";
        }
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected MvpView getMvpView() {
        return this;
    }

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    /**
     * Initializes view component
     */
    public void initComponent() {
        // With a null tag, applyFilter returns at once, so an unclassified query fills no field.
        applyFilter(searchFilterTag, searchQuery);
        // Both dates default to now and are set before the filters are applied, so any dates
        // parsed from the Start and End filters overwrite these defaults.
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        if (extraFilters != null) {
            // fromIterable with no scheduler runs synchronously in list order, so a later filter
            // with the same tag overwrites an earlier one.
            Observable.fromIterable(extraFilters).subscribe(extraFilter -> applyFilter(extraFilter.getFilterTag(), extraFilter.getValue()));
        }
        // fromDayFilter and toDayFilter are read without a null check, so every intent that
        // reaches this screen must carry both.
        applyFilter(fromDayFilter.getFilterTag(), fromDayFilter.getValue());
        applyFilter(toDayFilter.getFilterTag(), toDayFilter.getValue());
        Calendar maxDate = Calendar.getInstance();
        // Example: if the screen opens at 09:30 on the 10th, the latest date either picker can
        // select is 09:30 on the 15th.
        maxDate.add(Calendar.DAY_OF_YEAR, 5);
        maxDateMillis = maxDate.getTimeInMillis();
        // The presenter answers through showModes on success, or showError on failure.
        presenter.fetchModes();
        // getCompoundDrawables returns four slots and unused slots are null, so each one is
        // checked before it is tinted.
        for (Drawable drawable : tvMode.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @OnClick(R.id.et_start_date)
    void onStartDateClicked() {
        SelectDateFragment.newInstance(new SelectDateFragment.DateSelectionListener() {
            @Override
            public long getMinDate() {
                return 0;
            }

            @Override
            public long getMaxDate() {
                return maxDateMillis;
            }

            @Override
            public Calendar getInitialDate() {
                return startDate;
            }

            @Override
            public void onDateSelected(Calendar date) {
                startDate = date;
                tvStartDate.setText(DateUtils.formatCalendar(startDate, "dd-MM-yyyy"));
                // When the new start is later than the end, the end is moved to the same Calendar
                // object, so both fields then refer to one instance until either is picked again.
                if (startDate.after(endDate)) {
                    showMessage(getString(R.string.select_end_date), false);
                    setEndDate(date);
                }
            }
        }, getString(R.string.select_start_date)).show(getSupportFragmentManager(), "selectStartDate");
    }

    /**
     * Used to set end date to a {@link Calendar}
     * @param date {@link Calendar} instance to be used as end date.
     */
    private void setEndDate(Calendar date) {
        endDate = date;
        tvEndDate.setText(DateUtils.formatCalendar(endDate, "dd-MM-yyyy"));
    }

    @OnClick(R.id.et_end_date)
    void onEndDateClicked() {
        SelectDateFragment.newInstance(new SelectDateFragment.DateSelectionListener() {
            @Override
            public long getMinDate() {
                // The 500 ms offset keeps the end date from being earlier than the start. Example:
                // a start of 10:00:00.000 gives a minimum end of 10:00:00.500.
                return startDate.getTimeInMillis() + 500;
            }

            @Override
            public long getMaxDate() {
                return maxDateMillis;
            }

            @Override
            public Calendar getInitialDate() {
                return endDate;
            }

            @Override
            public void onDateSelected(Calendar date) {
                setEndDate(date);
            }
        }, getString(R.string.select_end_date)).show(getSupportFragmentManager(), "selectEndDate");
    }

    @OnClick(R.id.tv_mode)
    void onModeClicked() {
        // modeAdapter exists only after showModes has run, so a tap before the modes load, or
        // after the load failed, shows the error with navigateToDashboard set to true.
        if(modeAdapter == null) {
            showError();
        } else {
            showModeBottomSheet();
        }
    }

    @OnClick(R.id.btn_search)
    void onSearch() {
        // The order matters. buildExtraFilters leaves out the field named by searchFilterTag,
        // updateSearchQueryFromField then reads that same field as the query, and only an empty
        // query falls back to the filters.
        this.extraFilters = buildExtraFilters();
        updateSearchQueryFromField();
        if (TextUtils.isEmpty(searchQuery)) {
            pickSearchQueryFromFilters();
        }
        // Dates are carried as the "dd-MM-yyyy" text shown in the fields; a field that was never
        // set gives an empty value.
        fromDayFilter = new ExtraFilter("Start Date : ", tvStartDate.getText().toString().trim(), "", 0);
        toDayFilter = new ExtraFilter("End Date : ", tvEndDate.getText().toString().trim(), "", 0);
        if(isFromResultPage) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("SearchQuery", searchQuery);
            returnIntent.putExtra("ExtraFilters",extraFilters);
            returnIntent.putExtra("FromDay", fromDayFilter);
            returnIntent.putExtra("ToDay", toDayFilter);
            setResult(RESULT_OK, returnIntent);
        } else {
            startActivity(FilteredRequestResultActivity.createIntent(searchQuery,extraFilters,fromDayFilter,toDayFilter,context));
        }
        // The screen finishes in both branches, using the same slide-up transition.
        finish();
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
    }

    /**
     * Used to set search query according to added filter.
     */
    private void updateSearchQueryFromField() {
        // searchFilterTag only ever holds one of these three values. If that field was cleared,
        // the query becomes empty and onSearch then falls back to pickSearchQueryFromFilters.
        if(!TextUtils.isEmpty(searchFilterTag)) {
            switch (searchFilterTag) {
                case "Customer Name: ":
                    searchQuery = etCustName.getText().toString();
                    break;
                case "Mobile Number: ":
                    searchQuery = etMobileNo.getText().toString();
                    break;
                case "IMEI: ":
                    searchQuery = etIMEINo.getText().toString();
                    break;
            }
        }
    }

    /**
     * Search Query is picked up from added filters and removed from extra filters.
     * So that it will not be added to extraFilter list during next screen.
     */
    private void pickSearchQueryFromFilters() {
        // Priority is Mobile Number, then Customer Name, then IMEI, whatever their order in the
        // list. Each isEmpty().blockingGet() walks the list again on the calling thread. Example:
        // with a Customer Name filter and an IMEI filter, the name becomes the query and is
        // removed, leaving only the IMEI filter.
        Observable<ExtraFilter> extraFilterObservable = Observable.fromIterable(extraFilters);
        Observable<ExtraFilter> queryFilterObservable = extraFilterObservable.filter(extraFilter -> {
            return extraFilter.getFilterTag().equals("Mobile Number: ");
        });
        if(queryFilterObservable.isEmpty().blockingGet()) {
            queryFilterObservable = extraFilterObservable.filter(extraFilter -> {
                return extraFilter.getFilterTag().equals("Customer Name: ");
            });
        }
        if(queryFilterObservable.isEmpty().blockingGet()) {
            queryFilterObservable = extraFilterObservable.filter(extraFilter -> {
                return extraFilter.getFilterTag().equals("IMEI: ");
            });
        }
        if(!queryFilterObservable.isEmpty().blockingGet()) {
            ExtraFilter filter = queryFilterObservable.blockingFirst();
            searchQuery = filter.getValue();
            // ArrayList.remove removes the first element equal to the instance just found.
            extraFilters.remove(filter);
        }
    }

    /**
     * Used to populate the extra filter list from the values given by the user.
     * @return {@link ArrayList} of {@link ExtraFilter} which contains all filter given by user.
     */
    private ArrayList<ExtraFilter> buildExtraFilters() {
        // This local list shadows the field, so this.extraFilters still holds the previous list
        // and the mode branch below can copy a Mode filter from it.
        ArrayList<ExtraFilter> extraFilters = new ArrayList<>();

        // Each text field becomes a filter only when it is non-blank and is not the primary field,
        // whose value goes to searchQuery instead.
        if (!TextUtils.isEmpty(etCustName.getText().toString().trim()) &&
                !"Customer Name: ".equals(searchFilterTag))
            extraFilters.add(new ExtraFilter("Customer Name: ",
                    etCustName.getText().toString().trim(), "", 0));

        if (!TextUtils.isEmpty(etMobileNo.getText().toString().trim()) &&
                !"Mobile Number: ".equals(searchFilterTag))
            extraFilters.add(new ExtraFilter("Mobile Number: ",
                    etMobileNo.getText().toString().trim(), "", 0));

        if (!TextUtils.isEmpty(etIMEINo.getText().toString().trim()) &&
                !"IMEI: ".equals(searchFilterTag))
            extraFilters.add(new ExtraFilter("IMEI: ",
                    etIMEINo.getText().toString().trim(), "", 0));

        if (!TextUtils.isEmpty(etRefId.getText().toString().trim()) &&
                !"Reference ID: ".equals(searchFilterTag))
            extraFilters.add(new ExtraFilter("Reference ID: ",
                    etRefId.getText().toString().trim(), "", 0));

        // If no mode was selected in this session, an existing Mode filter is copied over
        // unchanged. Otherwise a new Mode filter is built with the service type id as its server
        // value. An id of 0, which belongs to the "None" entry added in showModes, adds no filter.
        if (!TextUtils.isEmpty(tvMode.getText().toString().trim())) {
            if (selectedMode == null && this.extraFilters != null) {
                Observable<ExtraFilter> modeObservable = Observable.fromIterable(this.extraFilters).filter(extraFilter ->
                        extraFilter.getFilterTag().equals("Mode: "));
                if(modeObservable.count().blockingGet() > 0) {
                    extraFilters.add(modeObservable.blockingFirst());
                }
            } else if(selectedMode.getServiceTypeId() != null && selectedMode.getServiceTypeId() != 0 &&
                    !"Mode: ".equals(searchFilterTag)) {
                extraFilters.add(new ExtraFilter("Mode: ",
                        tvMode.getText().toString().trim(), selectedMode == null ? "" :String.valueOf(selectedMode.getServiceTypeId()), 0));
            }
        }

        return extraFilters;
    }

    /**
     * Sets the mode adapter with modes list fetched from API.
     * @param modes {@link ArrayList} of {@link Modes} which contains all different service modes.
     */
    private void setupModeAdapter(ArrayList<Modes> modes) {
        // Picking the "None" row blanks the mode text; every pick closes the sheet. bottomSheet
        // comes from the members injector.
        modeAdapter = new ModeSelectionAdapter((position) -> {
            selectedMode = modeAdapter.getMode(position);
            tvMode.setText(selectedMode.toString().equals(getString(R.string.none)) ? "" : selectedMode.toString());
            bottomSheet.dismissSheet();
        }, modes);
    }

    /**
     * Used to show mode bottom sheet.
     */
    private void showModeBottomSheet() {
        // The shared sheet layout is inflated against bottomSheet for its layout params but not
        // attached to it. Its list view and next button are hidden, and only the title and
        // RecyclerView are shown.
        View sheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_with_list, bottomSheet, false);
        LinearLayout llBottomSheetTitle = (LinearLayout) sheetView.findViewById(R.id.llBottomSheetTitle);
        TextView tvBottomSheetTitle = (TextView) sheetView.findViewById(R.id.tvBottomSheetTitle);
        ListView bottomSheetList = (ListView) sheetView.findViewById(R.id.bottomSheetList);
        RecyclerView rvList = (RecyclerView) sheetView.findViewById(R.id.rvList);
        Button btnNext = (Button) sheetView.findViewById(R.id.btnNext);

        bottomSheetList.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);

        tvBottomSheetTitle.setVisibility(View.VISIBLE);
        llBottomSheetTitle.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.VISIBLE);

        tvBottomSheetTitle.setText(getString(R.string.select_mode));
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(modeAdapter);
        rvList.setHasFixedSize(true);

        bottomSheet.showWithSheetView(sheetView);
    }

    /**
     * Used to initialize extra filters by comparing filter tag.
     * @param filterTag The text mentioning the type of filter.
     * @param filterValue Value of the filter field.
     */
    private void applyFilter(String filterTag, String filterValue) {
        // A null tag returns here; an empty or unknown tag matches no case and changes nothing.
        if (filterTag == null && TextUtils.isEmpty(filterTag)) return;
        switch (filterTag) {

            case "Customer Name: ":
                etCustName.setText(filterValue);
                break;

            case "Mobile Number: ":
                etMobileNo.setText(filterValue);
                break;

            case "IMEI: ":
                etIMEINo.setText(filterValue);
                break;

            // The text is shown as given; it is parsed only when non-empty, so an empty value
            // keeps the current Calendar.
            case "Start Date : ":
                tvStartDate.setText(filterValue);
                if (!TextUtils.isEmpty(filterValue))
                    startDate = parseDate(filterValue);
                break;

            case "End Date : ":
                tvEndDate.setText(filterValue);
                if (!TextUtils.isEmpty(filterValue))
                    endDate = parseDate(filterValue);
                break;

            case "Reference ID: ":
                etRefId.setText(filterValue);
                break;

            case "Mode: ":
                tvMode.setText(filterValue);
                break;
        }
    }

    /**
     * Returns a {@link Calendar} instance initialized based on input date string.
     * @param date The input date string. It must be in "dd-MM-yyyy" format.
     * @return {@link Calendar} instance set to the date parsed from {@code date}
     */
    private Calendar parseDate(String date) {
        // The input must use the same "dd-MM-yyyy" pattern that the pickers write into the date
        // fields.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(date, "dd-MM-yyyy"));
        return calendar;
    }

    @Override
    public void showLoading() {
        // The isShowing checks keep repeated calls from showing or dismissing the dialog twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message, boolean navigateToDashboard) {
        showToast(message, Toast.LENGTH_SHORT, navigateToDashboard);
    }

    @Override
    public void showError() {
        showMessage("Something went wrong", true);
    }

    @Override
    public void showModes(ArrayList<Modes> modes) {
        // Adds the "None" entry with id 0 at position 0 of the passed list itself, so every server
        // mode sits one position further down in the adapter.
        modes.add(0, new Modes(0,"",getString(R.string.none),"","",""));
        setupModeAdapter(modes);
        if (extraFilters != null) {
            try {
                // blockingFirst throws NoSuchElementException when there is no Mode filter or no
                // mode matches; the catch then leaves selectedMode unchanged. A mode matches when
                // its id as text equals the filter's server value or its type equals the filter's
                // value. Example: a server value of "3" matches the mode whose service type id is
                // 3.
                ExtraFilter modeFilter = Observable.fromIterable(extraFilters).filter(extraFilter ->
                        extraFilter.getFilterTag().equals("Mode: ")).blockingFirst();

                selectedMode = Observable.fromIterable(FallbackPair.of(modeAdapter.getModes(), new ArrayList<Modes>()).get())
                        .filter(mode -> {
                            Logger.i("finding selected mode");
                            return modeFilter.getValueToBeSentToServer().equals("" + mode.getServiceTypeId())
                                    || mode.getType().equals(modeFilter.getValue());
                        }).blockingFirst();
                Logger.i("Selected mode is: " + selectedMode);

            } catch (NoSuchElementException e) {
                // No mode filter or no matching mode; nothing to preselect
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse of the slide-up used when the screen closes after a search.
        overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom);
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter's work before the activity is torn down; the null check covers a
        // presenter that was never injected.
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }
}
