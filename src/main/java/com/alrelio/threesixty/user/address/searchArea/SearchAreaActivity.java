package com.alrelio.threesixty.user.address.searchArea;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.b.e;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.h;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.f;
import com.google.android.gms.location.g;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.i;
import com.google.android.gms.location.places.j;
import com.google.android.gms.maps.model.LatLng;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.user.address.adapter.SavedPlaceAdapter;
import com.alrelio.threesixty.user.address.editPlace.EditPlaceActivity;
import com.alrelio.threesixty.util.PermissionUtils;
import com.alrelio.threesixty.util.RxBus;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.f_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Area search screen. It filters saved addresses locally, queries place autocomplete, or detects
 * the current location, then returns or forwards the chosen address.
 */
public class SearchAreaActivity extends BaseActivity implements d.b_2, d.c_2, SearchPlaceAdapter.PlaceClickListener, SearchAreaContract.SearchView {
    /**
     * Matches the first run of six digits as the pin code. For example, "Pune 411001" gives
     * "411001", and "1234567" gives "123456".
     */
    private final Pattern pincodePattern = Pattern.compile("(\\d{6})");
    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Reads the whole field rather than charSequence. It is lower-cased because
            // matchesQuery lower-cases the fields it compares.
            String query = etSearchView.getText().toString().toLowerCase();
            // An empty query restores the full saved list.
            if (TextUtils.isEmpty(query)) {
                updateSavedAddresses(savedAddresses);
            } else if (savedAddresses != null && savedAddresses.size() > 0) {
                // Starts a fresh list on each change so earlier matches are not carried over. The
                // filter runs synchronously, so the list is complete before the update below.
                filteredAddresses = new ArrayList<>();
                io.reactivex.n.fromIterable(savedAddresses)
                        .filter(consumerAddress -> matchesQuery(consumerAddress, query))
                        .forEach(consumerAddress -> filteredAddresses.add(consumerAddress));
                e.a("search result in saved addresses : " + filteredAddresses.size());
                updateSavedAddresses(filteredAddresses);
            }
            // Remote autocomplete runs on every change, including when the field is empty.
            searchPlaces(etSearchView.getText());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    @BindView
    EditText etSearchView;
    @BindView
    ImageView ivBack;
    SchedulerProvider schedulerProvider;
    @BindView
    RecyclerView rvSuggestions;
    private double latitude;
    private double longitude;
    private ConsumerAddress selectedAddress;
    SearchAreaPresenter presenter;
    @BindView
    AVLoadingIndicatorView loader;
    private ArrayList<ConsumerAddress> savedAddresses;
    private ArrayList<ConsumerAddress> filteredAddresses;
    @BindView
    RecyclerView rvSavedAddresses;
    @BindView
    TextView tvSavedAddressesTitle;
    @BindView
    TextView tvSearchResultsTitle;
    @BindView
    TextView tvTitleArea;
    private d googleApiClient;
    private String areaName;
    private SavedPlaceAdapter savedAdapter;
    private SearchPlaceAdapter searchAdapter;
    private Geocoder geocoder;
    private List<Address> addresses;
    private ArrayList<PlaceSuggestion> suggestions = new ArrayList<>();
    private boolean isPushed = false;
    private boolean returnResult;
    private int flow;
    private ConsumerProduct product;
    /**
     * Number of results requested from the geocoder. It starts at 1 and grows on retry.
     */
    private int lineIndex = 1;
    /**
     * Empty means no pin code is known, and buildAddressFromLocation then stores zip 0.
     */
    private String pinCode = "";

    public static Intent createIntent(Context context, int flow, boolean isReturnResult) {
        Intent intent = new Intent(context, SearchAreaActivity.class);
        intent.putExtra("IsReturnResult", isReturnResult);
        intent.putExtra("flow", flow);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_area);
        baseToolbar.setVisibility(View.GONE);
        loader.hide();
        buildGoogleApiClient();
        // Extras must be read before initComponent, which branches on flow and savedAddresses.
        readIntentExtras();
        initComponent();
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
    protected void onResume() {
        super.onResume();
        initComponent();
        // Clearing the field fires the text watcher, which restores the full saved list.
        etSearchView.setText("");
        rvSuggestions.setVisibility(View.GONE);
        tvSearchResultsTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.b();
        }
    }

    private void readIntentExtras() {
        e.a("getting data from intent");
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Defaults to true when this extra is absent. With no extras at all, the field stays
            // false.
            this.returnResult = mBundle.getBoolean("IsReturnResult", true);
            this.isPushed = mBundle.getBoolean("isPushed", false);
            // Flow 4 shows saved addresses and flow 5 opens the edit screen on selection. With
            // other flows, a selection has an effect only when returnResult is set.
            this.flow = mBundle.getInt("flow");
            this.savedAddresses = mBundle.getParcelableArrayList("consumerAddresses");
            this.product = mBundle.getParcelable("ConsumerProduct");
            if (flow == 4) {
                tvTitleArea.setText(R.string.find_authorised_service);
            }
        }
    }

    public void initComponent() {
        // Saved addresses are shown only for flow 4. A list passed in the extras skips the fetch.
        if (flow == 4) {
            if (savedAddresses == null) {
                loadSavedAddresses();
            } else {
                updateSavedAddresses(savedAddresses);
            }
        }
        searchAdapter = new SearchPlaceAdapter(new ArrayList<>(), this);
        rvSuggestions.setLayoutManager(new LinearLayoutManager(context));
        rvSuggestions.setAdapter(searchAdapter);
        etSearchView.addTextChangedListener(searchTextWatcher);
        updateBackIcon();
        RxBus.subscribe("productVerified", this, o -> {
            if (o instanceof ConsumerProduct) {
                product = (ConsumerProduct) o;
            }
        });
    }

    private void updateBackIcon() {
        if (isPushed) {
            ivBack.setImageResource(R.drawable.ic_back);
            ivBack.setColorFilter(ContextCompat.getColor(context, R.color.toolbar_back));
            return;
        }
        ivBack.setImageResource(R.drawable.ic_back_cross);
        ivBack.setColorFilter(ContextCompat.getColor(context, R.color.toolbar_cross));
    }

    private void loadSavedAddresses() {
        loader.show();
        // With no product, nothing is fetched.
        if (product != null) {
            presenter.fetchLocations("" + product.getConsumerID());
        }
    }

    @Override
    public void showSavedLocations(ArrayList<ConsumerAddress> locations) {
        loader.hide();
        savedAddresses = locations;
        updateSavedAddresses(savedAddresses);
    }

    private void updateSavedAddresses(ArrayList<ConsumerAddress> locations) {
        e.a("updating saved addresses");
        // A null or empty list hides the whole section instead of showing an empty list.
        if (locations == null || locations.size() <= 0) {
            rvSavedAddresses.setVisibility(View.GONE);
            tvSavedAddressesTitle.setVisibility(View.GONE);
            return;
        }
        initSavedAdapter();
        rvSavedAddresses.setVisibility(View.VISIBLE);
        tvSavedAddressesTitle.setVisibility(View.VISIBLE);
        savedAdapter.setAddresses(locations);
    }

    private void initSavedAdapter() {
        if (savedAdapter == null) {
            // The adapter is created only once. Later lists reach it through setAddresses.
            savedAdapter = new SavedPlaceAdapter(savedAddresses, (view, object, position) -> {
                e.a("savedAddressesItem clicked");
                selectedAddress = (ConsumerAddress) object;
                onAddressSelected(selectedAddress);
            });
            rvSavedAddresses.setLayoutManager(new LinearLayoutManager(context));
            rvSavedAddresses.setAdapter(savedAdapter);
            rvSavedAddresses.setHasFixedSize(true);
        }
    }

    @Override
    public void hideLoading() {
        showLoading(getString(R.string.processing), false);
    }

    private void showLoadingMessage(String message) {
        showLoading(message, false);
    }

    @Override
    public void showLoading() {
        hideLoading2();
    }

    @Override
    public void showMessage(String message, boolean isError) {
        showToast(message, 0, true);
    }

    private void onAddressSelected(ConsumerAddress address) {
        // returnResult takes priority over flow. Result code 42 carries the address under
        // "ConsumerAddress".
        if (returnResult) {
            Intent intent = new Intent();
            intent.putExtra("ConsumerAddress", address);
            setResult(42, intent);
            finishWithTransition();
        } else if (flow == 4) {
            onAddressPicked(address);
        } else if (flow == 5) {
            openEditPlace(address);
        }
    }

    private void openEditPlace(ConsumerAddress address) {
        Intent intent = new Intent(context, EditPlaceActivity.class);
        intent.putExtra("ConsumerAddress", address);
        // The flow extra here is a String, unlike the int flow this screen reads.
        intent.putExtra("flow", "AddAddress");
        intent.putExtra("isPushed", true);
        // Request code 49 is matched in onActivityResult, so a RESULT_OK from the edit screen also
        // closes this screen.
        startActivityForResult(intent, 49);
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    private void onAddressPicked(ConsumerAddress address) {
    }

    @Override
    protected void onStop() {
        if (googleApiClient != null && googleApiClient.d()) {
            googleApiClient.c();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the exit animation that matches how the screen was opened.
        finishWithTransition();
    }

    @OnClick
    public void exit() {
        finishWithTransition();
    }

    private void finishWithTransition() {
        finish();
        // A pushed screen slides out to the right. Otherwise it slides down.
        if (isPushed) {
            overridePendingTransition(R.anim.stay, R.anim.exit_to_right);
        } else {
            overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom);
        }
    }

    private void requestLocationPermission() {
        e.b("displayLocationDialog", new Object[0]);
        PermissionUtils.setRationaleEnabled(false);
        PermissionUtils.requestPermission(this, "android.permission.ACCESS_FINE_LOCATION", () -> {
            if (googleApiClient == null) {
                buildGoogleApiClient();
                googleApiClient.b();
            }
            LocationRequest mLocationRequest = createLocationRequest();
            f.a_2 settingsBuilder = new f.a_2().a(mLocationRequest);
            settingsBuilder.a(true);
            com.google.android.gms.location.e.d.a(googleApiClient, settingsBuilder.a()).a((h<g>) result -> onLocationSettingsResult(result));
        });
    }

    private void onLocationSettingsResult(g locationSettingsResult) {
        e.b("Location result", new Object[0]);
        Status status = locationSettingsResult.a();
        // Only status code 6 leads to a further call. Every other code returns without action.
        switch (status.e()) {
            case 0:
                e.b("All location settings are satisfied.", new Object[0]);
                return;
            case 1:
            case 2:
            case 3:
            default:
                return;
            case 6:
                try {
                    status.a(this, 0);
                    return;
                } catch (IntentSender.SendIntentException exception) {
                    e.b("PendingIntent unable to execute request.", new Object[0]);
                    return;
                }
        }
    }

    private LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = LocationRequest.a();
        mLocationRequest.a(100);
        mLocationRequest.a(10000L);
        mLocationRequest.b(5000L);
        return mLocationRequest;
    }

    @OnClick
    public void autoDetectLocation() {
        PermissionUtils.setRationaleEnabled(false);
        PermissionUtils.requestPermission(this, "android.permission.ACCESS_FINE_LOCATION", () -> {
            showLoadingMessage("Detecting");
            requestLocationPermission();
            com.google.android.gms.common.api.e result = j.d.a(googleApiClient, null);
            try {
                result.a((h<i>) buffer -> {
                    e.b("Result set changed", new Object[0]);
                    // With no candidate places, the user is told and the handler stops before
                    // index 0 is read.
                    if (buffer.b() <= 0) {
                        Toast.makeText(context, "Unable to locate your position", Toast.LENGTH_LONG).show();
                        showLoading();
                        return;
                    }
                    logPlaceLikelihoods(buffer);
                    // Takes the pin code from the first candidate's text. The geocoder fallback in
                    // resolveAddressFromGeocoder applies only if this leaves pinCode empty.
                    extractPinCodeFromPlace(buffer);
                    // Coordinates come from the first candidate.
                    latitude = buffer.b(0).b().b().a;
                    longitude = buffer.b(0).b().b().b;
                    e.a("LAT " + latitude + " LNG " + longitude);
                    // Must run after latitude and longitude are set, since the geocoder reads
                    // them.
                    resolveAddressFromGeocoder();
                    buffer.d_();
                    showLoading();
                    // Builds the address from the areaName, coordinates and pinCode set above, so
                    // it must come after them.
                    buildAddressFromLocation();
                    onAddressSelected(selectedAddress);
                });
            } catch (IllegalStateException exception) {
                e.a((Throwable) exception, exception.getMessage());
            }
        });
    }

    private void buildAddressFromLocation() {
        selectedAddress = new ConsumerAddress();
        selectedAddress.setLandmark(areaName);
        selectedAddress.setLng(String.valueOf(longitude));
        selectedAddress.setLat(String.valueOf(latitude));
        // Leading zeros are lost in the conversion: "012345" is stored as 12345.
        if (!pinCode.isEmpty()) {
            selectedAddress.setZipcode(Integer.valueOf(pinCode));
        } else {
            selectedAddress.setZipcode(0);
        }
    }

    private void extractPinCodeFromPlace(i buffer) {
        String pl = buffer.b(0).b().a().toString();
        // When the text is non-empty but holds no six-digit run, pinCode keeps its previous value.
        // Only empty text clears it.
        if (!TextUtils.isEmpty(pl)) {
            Matcher matcher = pincodePattern.matcher(pl);
            if (matcher.find()) {
                pinCode = matcher.group(1);
                e.b("regex tester : " + pinCode, new Object[0]);
                return;
            }
            return;
        }
        pinCode = "";
    }

    private void logPlaceLikelihoods(i likelyPlaces) {
        for (Iterator iterator = likelyPlaces.iterator(); iterator.hasNext();) {
            com.google.android.gms.location.places.h placeLikelihood = (com.google.android.gms.location.places.h) iterator.next();
            e.b("connection made : " + String.format(Locale.ENGLISH, "Place '%s' has likelihood: %g", placeLikelihood.b().a(), placeLikelihood.a()), new Object[0]);
        }
    }

    private void resolveAddressFromGeocoder() {
        // Every lookup starts by requesting a single result.
        lineIndex = 1;
        fetchAddressesForLine(lineIndex);
        e.c(new com.google.gson.e().a(addresses));
        if (addresses != null) {
            if (addresses.isEmpty()) {
                showLoading();
                showMessage("Unable to Track", true);
                return;
            }
            String addressLine = addresses.get(0).getAddressLine(1);
            String adminArea = addresses.get(0).getAdminArea();
            String subAdminArea = addresses.get(0).getSubAdminArea();
            applyPostalCode();
            e.c("Postal code : " + pinCode, new Object[0]);
            // Example: "MG Road", "Pune" and "Maharashtra" give "MG Road, Pune, Maharashtra.". If
            // all three are null, the result is ".".
            areaName = (addressLine != null ? addressLine + ", " : "") + (subAdminArea != null ? subAdminArea + ", " : "") + (adminArea != null ? adminArea + "." : ".");
            return;
        }
        showLoading();
    }

    // Falls back to the geocoder's postal code when no pin code is known yet.
    private void applyPostalCode() {
        if (TextUtils.isEmpty(pinCode) && addresses != null && addresses.size() > 0) {
            // getPostalCode may return null or empty. In that case extractPinCodeFromAddress scans
            // the address lines instead.
            pinCode = addresses.get(0).getPostalCode();
            extractPinCodeFromAddress();
        }
    }

    // On a geocoder failure, retries with a larger result count while it stays below 12.
    private void fetchAddressesForLine(int lineIndex) {
        try {
            e.a("AddressLineInt : " + lineIndex);
            addresses = geocoder.getFromLocation(latitude, longitude, lineIndex);
            e.c(new com.google.gson.e().a(addresses));
        } catch (IOException exception) {
            com.google.a.a.a.a.a.a_2.a(exception);
            // Tries counts 2 through 11 at most. After the last failure, addresses keeps whatever
            // it held before this lookup.
            int i = lineIndex + 1;
            if (i < 12) {
                fetchAddressesForLine(i);
            }
        }
    }

    class PlaceSuggestion {
        final String fullText;
        final String placeId;

        PlaceSuggestion(String fullText, String placeId) {
            this.fullText = fullText;
            this.placeId = placeId;
        }
    }

    private void searchPlaces(CharSequence chartSequence) {
        // When not connected, no search runs and only a log line is written.
        if (googleApiClient.d()) {
            f_2.a(createAutocompleteTask(chartSequence)).a(500L, TimeUnit.MILLISECONDS).b(schedulerProvider.provideUiScheduler()).a(schedulerProvider.provideIoScheduler()).d(status -> {
                if (!status.d()) {
                    Toast.makeText(context, "Error contacting API: " + status.toString(), Toast.LENGTH_SHORT).show();
                    e.a(status.toString(), new Object[0]);
                    return;
                }
                // suggestions is replaced inside the autocomplete task, so this reads the list
                // built for this query.
                searchAdapter.setPlaces(suggestions);
                if (suggestions.size() > 0) {
                    rvSuggestions.setVisibility(View.VISIBLE);
                    tvSearchResultsTitle.setVisibility(View.VISIBLE);
                    return;
                }
                rvSuggestions.setVisibility(View.GONE);
                tvSearchResultsTitle.setVisibility(View.GONE);
            });
            return;
        }
        e.a("Google API client is not connected for autocomplete query.", new Object[0]);
    }

    @Override
    public void onPlaceClick(String placeId, String fullText, int position) {
        hideLoading();
        // Takes the pin code from the suggestion text first. If there is no match, pinCode keeps
        // its previous value.
        Matcher matcher = pincodePattern.matcher(fullText);
        if (matcher.find()) {
            pinCode = matcher.group(1);
            e.b("regex tester : " + pinCode, new Object[0]);
        }
        try {
            j.c.a(googleApiClient, placeId).a((h<com.google.android.gms.location.places.e>) result -> {
                if (result.a().d()) {
                    updateLatLng(result.b(0));
                    lineIndex = 1;
                    fetchAddressesForLine(lineIndex);
                    // Falls back to the geocoder only when no pin code is known.
                    if (pinCode == null || pinCode.isEmpty()) {
                        if (addresses == null || addresses.size() <= 0) {
                            showLoading();
                            result.d_();
                            showMessage("Could not detect pincode", true);
                            return;
                        }
                        applyPostalCode();
                    }
                    // Runs only when the place lookup succeeds. On failure, the address is built
                    // from the previous areaName and coordinates.
                    areaName = fullText;
                }
                result.d_();
                buildAddressFromLocation();
                onAddressSelected(selectedAddress);
                showLoading();
            });
        } catch (IllegalStateException exception) {
            e.a((Throwable) exception, exception.getMessage());
        }
    }

    private void updateLatLng(com.google.android.gms.location.places.d place) {
        latitude = 0.0d;
        longitude = 0.0d;
        LatLng latLng = place.b();
        latitude = latLng.a;
        longitude = latLng.b;
        e.a("LAT : " + latitude + " LONG : " + longitude);
    }

    private void buildGoogleApiClient() {
        googleApiClient = new d.a_2(this).a((d.b_2) this).a((d.c_2) this).a(j.a).a(j.b).a((com.google.android.gms.common.api.a_2) com.google.android.gms.location.e.a).b();
        // The geocoder uses the device's default locale.
        geocoder = new Geocoder(context, Locale.getDefault());
    }

    @Override
    public void a(Bundle bundle) {
        e.b("googleMap Api ::mGoogleApiClient connected", new Object[0]);
    }

    @Override
    public void c_(int i) {
    }

    @Override
    public void a(com.google.android.gms.common.a_2 connectionResult) {
        e.a(connectionResult.e(), new Object[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK and 49 is the edit-place request code.
        if (resultCode == -1 && requestCode == 49) {
            finishWithTransition();
        }
    }

    private AutocompleteFilter createAutocompleteFilter() {
        // Restricts autocomplete to the country code "IN".
        return new AutocompleteFilter.a_2().a(1005).a("IN").a();
    }

    private Callable<Status> createAutocompleteTask(CharSequence query) {
        return () -> {
            e.b("Starting autocomplete query for: " + query, new Object[0]);
            AutocompleteFilter autocompleteFilter = createAutocompleteFilter();
            com.google.android.gms.location.places.b_2 results = (com.google.android.gms.location.places.b_2) j.c.a(googleApiClient,
                    query.toString(), null, autocompleteFilter).a(60L, TimeUnit.SECONDS);
            Status status = results.a();
            if (status.d()) {
                Iterator<com.google.android.gms.location.places.a_2> iterator = results.iterator();
                // suggestions is replaced only on success. A failed status leaves the previous
                // suggestions in place.
                suggestions = new ArrayList<>(results.b());
                while (iterator.hasNext()) {
                    com.google.android.gms.location.places.a_2 prediction = iterator.next();
                    suggestions.add(new PlaceSuggestion(prediction.a(null).toString(), prediction.a()));
                }
                results.d_();
            }
            return status;
        };
    }

    private void extractPinCodeFromAddress() {
        if (TextUtils.isEmpty(pinCode)) {
            e.a("PinCode : " + pinCode);
            StringBuilder zip = new StringBuilder("");
            // Lines are joined without separators, so digits split across lines can merge. For
            // example, "...560" followed by "034..." yields "560034".
            for (int i = 0; i <= addresses.get(0).getMaxAddressLineIndex(); i++) {
                zip.append(addresses.get(0).getAddressLine(i));
            }
            e.a("zip : " + zip);
            Matcher matcher = pincodePattern.matcher(zip);
            if (matcher.find()) {
                pinCode = matcher.group(1);
                e.b("regex tester : " + pinCode, new Object[0]);
            }
            // A null postal code with no match in the address lines becomes "".
            if (TextUtils.isEmpty(pinCode)) {
                pinCode = "";
            }
        }
    }

    private boolean matchesQuery(ConsumerAddress address, String query) {
        // A zip matches only when it is positive, compared as its decimal text, so zip 0 never
        // matches. For example, the query "4110" matches 411001.
        return (address.getAddress() != null && address.getAddress().toLowerCase().contains(query)) || (address.getLandmark() != null && address.getLandmark().toLowerCase().contains(query)) || ((address.getAddressType() != null && address.getAddressType().toLowerCase().contains(query)) || (address.getZipcode() != null && address.getZipcode().intValue() > 0 && ("" + address.getZipcode()).contains(query)));
    }
}
