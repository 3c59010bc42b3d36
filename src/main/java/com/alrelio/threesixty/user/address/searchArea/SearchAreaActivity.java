/*
 * Screen for choosing an area, either by typing or by detecting the current place. Each keystroke
 * filters the saved addresses locally and sends a Places autocomplete query. A tapped suggestion
 * or a detected place gives a latitude and longitude, and a geocoder lookup then gives an area
 * name and a pin code. buildAddressFromLocation turns these into a ConsumerAddress, and
 * onAddressSelected returns it or opens the editor, depending on the intent extras. The steps
 * share state through the latitude, longitude, addresses, pinCode, areaName and selectedAddress
 * fields, so each must finish writing before the next one reads.
 */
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

import com.orhanobut.logger.Logger;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;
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

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchAreaActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, SearchPlaceAdapter.PlaceClickListener, SearchContract.SearchView {
    /**
     * Finds the first run of six digits anywhere in the text, with no word boundaries: "1234567"
     * yields "123456".
     */
    private final Pattern pincodePattern = Pattern.compile("(\\d{6})");
    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The query is read from the field and lowercased, and matchesQuery compares it
            // against lowercased fields. An empty query restores the full saved list. A non-empty
            // query with no saved addresses leaves the list unchanged. Every change, empty ones
            // included, also starts an autocomplete search.
            String query = etSearchView.getText().toString().toLowerCase();
            if (TextUtils.isEmpty(query)) {
                updateSavedAddresses(savedAddresses);
            } else if (savedAddresses != null && savedAddresses.size() > 0) {
                filteredAddresses = new ArrayList<>();
                // fromIterable with no scheduler emits on this thread, so filteredAddresses is
                // complete before it is shown on the next line.
                Observable.fromIterable(savedAddresses)
                        .filter(consumerAddress -> matchesQuery(consumerAddress, query))
                        .forEach(consumerAddress -> filteredAddresses.add(consumerAddress));
                Logger.d("search result in saved addresses : " + filteredAddresses.size());
                updateSavedAddresses(filteredAddresses);
            }
            searchPlaces(etSearchView.getText());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    @BindView(R.id.etSearchView)
    EditText etSearchView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    SchedulerProvider schedulerProvider;
    @BindView(R.id.rvPlaceSuggestions)
    RecyclerView rvSuggestions;
    /**
     * Written by auto-detect or by updateLatLng, then read by fetchAddresses and
     * buildAddressFromLocation.
     */
    private double latitude;
    private double longitude;
    private ConsumerAddress selectedAddress;
    SearchAreaPresenter presenter;
    @BindView(R.id.loader)
    AVLoadingIndicatorView loader;
    private ArrayList<ConsumerAddress> savedAddresses;
    private ArrayList<ConsumerAddress> filteredAddresses;
    @BindView(R.id.rvSavedAddresses)
    RecyclerView rvSavedAddresses;
    @BindView(R.id.tvSavedAddressesTitle)
    TextView tvSavedAddressesTitle;
    @BindView(R.id.tvSearchResultsTitle)
    TextView tvSearchResultsTitle;
    @BindView(R.id.tvTitleArea)
    TextView tvTitleArea;
    private GoogleApiClient googleApiClient;
    private String areaName;
    private SavedPlaceAdapter savedAdapter;
    private SearchPlaceAdapter searchAdapter;
    private Geocoder geocoder;
    /**
     * The latest geocoder answer. It is null after every retry has failed, and it is read by
     * applyPostalCode and extractPinCodeFromAddress.
     */
    private List<Address> addresses;
    private ArrayList<PlaceSuggestion> suggestions = new ArrayList<>();
    /**
     * Chooses both the back icon and the exit animation.
     */
    private boolean isPushed = false;
    private boolean returnResult;
    private int flow;
    private int consumerId;
    private ConsumerProduct product;
    private int maxResults = 1;
    /**
     * An empty string means no pin code is known yet. It is filled from place text, then from the
     * geocoder's postal code, then from the geocoder's address lines.
     */
    private String pinCode = "";

    /**
     * Sets no isPushed and no saved addresses, so a screen opened this way shows the cross icon
     * and slides down on exit, and in flow 4 it fetches the saved addresses itself.
     */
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
        // Must run before initComponent and any lookup, because it also creates the geocoder.
        buildGoogleApiClient();
        readIntentExtras();
        // Runs after readIntentExtras because flow, savedAddresses and isPushed decide what it
        // sets up.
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
        // The watcher is attached in onCreate, so clearing the text here also reaches it and
        // resets the saved-address list.
        etSearchView.setText("");
        rvSuggestions.setVisibility(View.GONE);
        tvSearchResultsTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    private void readIntentExtras() {
        Logger.d("getting data from intent");
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Defaults to true only when extras exist; with no extras at all, returnResult stays
            // false.
            this.returnResult = mBundle.getBoolean("IsReturnResult", true);
            this.isPushed = mBundle.getBoolean("isPushed", false);
            this.flow = mBundle.getInt("flow");
            // The consumer whose address the editor adds in flow 5.
            this.consumerId = mBundle.getInt("ConsumerID");
            this.savedAddresses = mBundle.getParcelableArrayList("consumerAddresses");
            this.product = mBundle.getParcelable("ConsumerProduct");
            if (flow == 4) {
                tvTitleArea.setText(R.string.find_authorised_service);
            }
        }
    }

    public void initComponent() {
        // Only flow 4 shows saved addresses at start: the list from the intent if one came,
        // otherwise one fetched through the presenter.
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
        // Replaces product when a ConsumerProduct arrives on this channel; other payloads are
        // ignored.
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
        // With no product, nothing is fetched and no loader is shown.
        if (product != null) {
            loader.show();
            // Passes the consumer id as a decimal string; the answer comes back through
            // showSavedLocations.
            presenter.fetchLocations("" + product.getConsumerID());
        }
    }

    @Override
    public void showSavedLocations(ArrayList<ConsumerAddress> locations) {
        loader.hide();
        // Keeping the fetched list here means later keystrokes filter it rather than an empty one.
        savedAddresses = locations;
        updateSavedAddresses(savedAddresses);
    }

    private void updateSavedAddresses(ArrayList<ConsumerAddress> locations) {
        Logger.d("updating saved addresses");
        // A null or empty list hides both the list and its title. The adapter is created only on
        // the first non-empty list.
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
            // The click handler casts the item to ConsumerAddress and sends it through the same
            // selection path as a typed or detected place.
            savedAdapter = new SavedPlaceAdapter(savedAddresses, (view, object, position) -> {
                Logger.d("savedAddressesItem clicked");
                selectedAddress = (ConsumerAddress) object;
                onAddressSelected(selectedAddress);
            });
            rvSavedAddresses.setLayoutManager(new LinearLayoutManager(context));
            rvSavedAddresses.setAdapter(savedAdapter);
            rvSavedAddresses.setHasFixedSize(true);
        }
    }

    @Override
    public void showLoading() {
        showLoading(getString(R.string.processing), false);
    }

    private void showLoadingMessage(String message) {
        showLoading(message, false);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message, boolean isError) {
        showToast(message, Toast.LENGTH_SHORT, true);
    }

    private void onAddressSelected(ConsumerAddress address) {
        // returnResult takes precedence over flow: it sends the address back with result code 42
        // and closes. With returnResult false, only flow 4 or flow 5 acts; any other flow leaves
        // the screen open.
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
        // The consumer id comes from the intent. When the editor returns RESULT_OK,
        // onActivityResult closes this screen too.
        Intent intent = new Intent(context, EditPlaceActivity.class);
        intent.putExtra("ConsumerAddress", address);
        intent.putExtra("flow", "AddAddress");
        intent.putExtra("isPushed", true);
        intent.putExtra("ConsumerID", consumerId);
        startActivityForResult(intent, 49);
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    private void onAddressPicked(ConsumerAddress address) {
    }

    @Override
    protected void onStop() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The superclass already finishes the activity; the extra call applies the exit animation
        // that matches isPushed.
        super.onBackPressed();
        finishWithTransition();
    }

    @OnClick(R.id.ivBack)
    public void exit() {
        finishWithTransition();
    }

    private void finishWithTransition() {
        finish();
        // The exit animation mirrors how the screen was opened: pushed screens leave to the right,
        // others slide down.
        if (isPushed) {
            overridePendingTransition(R.anim.stay, R.anim.exit_to_right);
        } else {
            overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom);
        }
    }

    private void requestLocationPermission() {
        Logger.e("displayLocationDialog", new Object[0]);
        PermissionUtils.setRationaleEnabled(false);
        // Runs only once the permission is granted. It rebuilds and connects the client if it is
        // missing, then asks for a location-settings check whose answer goes to
        // onLocationSettingsResult.
        PermissionUtils.requestPermission(this, "android.permission.ACCESS_FINE_LOCATION", () -> {
            if (googleApiClient == null) {
                buildGoogleApiClient();
                googleApiClient.connect();
            }
            LocationRequest mLocationRequest = createLocationRequest();
            LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
            settingsBuilder.setAlwaysShow(true);
            com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(googleApiClient, settingsBuilder.build()).setResultCallback(result -> onLocationSettingsResult(result));
        });
    }

    private void onLocationSettingsResult(LocationSettingsResult locationSettingsResult) {
        Logger.e("Location result", new Object[0]);
        Status status = locationSettingsResult.getStatus();
        // Only code 6 opens the resolution dialog, with request code 0, and onActivityResult does
        // not react to that code. Every other code returns without action.
        switch (status.getStatusCode()) {
            case 0:
                Logger.e("All location settings are satisfied.", new Object[0]);
                return;
            case 1:
            case 2:
            case 3:
            default:
                return;
            case 6:
                try {
                    status.startResolutionForResult(this, 0);
                    return;
                } catch (IntentSender.SendIntentException exception) {
                    Logger.e("PendingIntent unable to execute request.", new Object[0]);
                    return;
                }
        }
    }

    private LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = LocationRequest.create();
        // The interval of 10 s and fastest interval of 5 s are used only to build the settings
        // check here, not to request location updates.
        mLocationRequest.setPriority(100);
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        return mLocationRequest;
    }

    @OnClick(R.id.tvAutoDetect)
    public void autoDetectLocation() {
        PermissionUtils.setRationaleEnabled(false);
        // After permission: it shows the loader, checks location settings, asks for the current
        // place, and then, from the first entry of the answer, takes the pin code, latitude and
        // longitude. It then runs a geocoder lookup and, if that finds an address, builds and
        // selects it.
        PermissionUtils.requestPermission(this, "android.permission.ACCESS_FINE_LOCATION", () -> {
            showLoadingMessage("Detecting");
            requestLocationPermission();
            PendingResult<PlaceLikelihoodBuffer> result = Places.PlaceDetectionApi.getCurrentPlace(googleApiClient, null);
            try {
                result.setResultCallback(buffer -> {
                    Logger.e("Result set changed", new Object[0]);
                    if (buffer.getCount() <= 0) {
                        Toast.makeText(context, "Unable to locate your position", Toast.LENGTH_LONG).show();
                        hideLoading();
                        return;
                    }
                    logPlaceLikelihoods(buffer);
                    // Must run before resolveAddressFromGeocoder, so that applyPostalCode falls
                    // back to the geocoder only when the place text held no pin code.
                    extractPinCodeFromPlace(buffer);
                    latitude = buffer.get(0).getPlace().getLatLng().latitude;
                    longitude = buffer.get(0).getPlace().getLatLng().longitude;
                    Logger.d("LAT " + latitude + " LNG " + longitude);
                    resolveAddressFromGeocoder();
                    buffer.release();
                    hideLoading();
                    // Without a geocoder answer the user has been told, and nothing is picked.
                    if (addresses == null || addresses.isEmpty()) {
                        return;
                    }
                    buildAddressFromLocation();
                    onAddressSelected(selectedAddress);
                });
            } catch (IllegalStateException exception) {
                Logger.e(exception, exception.getMessage());
            }
        });
    }

    private void buildAddressFromLocation() {
        // Reads only the shared fields, so it must run after latitude, longitude, areaName and
        // pinCode are set for the current pick. A new object is made on each call.
        selectedAddress = new ConsumerAddress();
        selectedAddress.setLandmark(areaName);
        selectedAddress.setLng(String.valueOf(longitude));
        selectedAddress.setLat(String.valueOf(latitude));
        // Leading zeros are lost in the conversion: "012345" is stored as 12345. A code that is not
        // all digits, such as "SW1A 1AA", is stored as 0.
        if (!pinCode.isEmpty() && TextUtils.isDigitsOnly(pinCode)) {
            selectedAddress.setZipcode(Integer.valueOf(pinCode));
        } else {
            selectedAddress.setZipcode(0);
        }
    }

    private void extractPinCodeFromPlace(PlaceLikelihoodBuffer buffer) {
        // Looks only at the first entry. For text ending in "123456, Country" the pin code becomes
        // "123456".
        String pl = buffer.get(0).getPlace().getAddress().toString();
        // Text without a six-digit run, or empty text, clears it, so the geocoder's postal code is
        // used.
        if (!TextUtils.isEmpty(pl)) {
            Matcher matcher = pincodePattern.matcher(pl);
            if (matcher.find()) {
                pinCode = matcher.group(1);
                Logger.e("regex tester : " + pinCode, new Object[0]);
                return;
            }
        }
        pinCode = "";
    }

    private void logPlaceLikelihoods(PlaceLikelihoodBuffer likelyPlaces) {
        for (Iterator iterator = likelyPlaces.iterator(); iterator.hasNext();) {
            com.google.android.gms.location.places.PlaceLikelihood placeLikelihood = (com.google.android.gms.location.places.PlaceLikelihood) iterator.next();
            Logger.e("connection made : " + String.format(Locale.ENGLISH, "Place '%s' has likelihood: %g", placeLikelihood.getPlace().getAddress(), placeLikelihood.getLikelihood()), new Object[0]);
        }
    }

    private void resolveAddressFromGeocoder() {
        // Asks the geocoder for a single result. A null or empty answer hides the loader and shows
        // "Unable to Track".
        maxResults = 1;
        fetchAddresses(maxResults);
        Logger.i(new com.google.gson.Gson().toJson(addresses));
        if (addresses != null) {
            if (addresses.isEmpty()) {
                hideLoading();
                showMessage("Unable to Track", true);
                return;
            }
            // Uses address line index 1, the second line, not the first.
            String addressLine = addresses.get(0).getAddressLine(1);
            String adminArea = addresses.get(0).getAdminArea();
            String subAdminArea = addresses.get(0).getSubAdminArea();
            applyPostalCode();
            Logger.i("Postal code : " + pinCode, new Object[0]);
            // Nulls are skipped: parts "A", "B", "C" give "A, B, C.", and if all three are null
            // the name is just ".".
            areaName = (addressLine != null ? addressLine + ", " : "") + (subAdminArea != null ? subAdminArea + ", " : "") + (adminArea != null ? adminArea + "." : ".");
            return;
        }
        hideLoading();
        showMessage("Unable to Track", true);
    }

    // Falls back to the geocoder's postal code when no pin code is known yet.
    private void applyPostalCode() {
        if (TextUtils.isEmpty(pinCode) && addresses != null && addresses.size() > 0) {
            // The postal code may be null. extractPinCodeFromAddress then scans the address lines,
            // and it turns any value still empty, including null, into "".
            pinCode = addresses.get(0).getPostalCode();
            extractPinCodeFromAddress();
        }
    }

    // On a geocoder failure, retries with a larger result count while it stays below 12.
    private void fetchAddresses(int maxResults) {
        try {
            Logger.d("AddressLineInt : " + maxResults);
            // The geocoder call blocks the calling thread, and each retry adds another blocking
            // call.
            addresses = geocoder.getFromLocation(latitude, longitude, maxResults);
            Logger.i(new com.google.gson.Gson().toJson(addresses));
        } catch (IOException exception) {
            exception.printStackTrace();
            // Tries counts 2 through 11 at most. After the last failure, addresses is null, so no
            // earlier lookup's answer is used.
            int nextMaxResults = maxResults + 1;
            if (nextMaxResults < 12) {
                fetchAddresses(nextMaxResults);
            } else {
                addresses = null;
            }
        }
    }

    /**
     * One autocomplete row: the text shown to the user and the place id that onPlaceClick uses for
     * the lookup.
     */
    class PlaceSuggestion {
        final String fullText;
        final String placeId;

        PlaceSuggestion(String fullText, String placeId) {
            this.fullText = fullText;
            this.placeId = placeId;
        }
    }

    private void searchPlaces(CharSequence chartSequence) {
        // When the client is not connected, the call only logs and the shown suggestions stay as
        // they were.
        if (googleApiClient.isConnected()) {
            // Each query fills its own list, and only the answer to the text still in the field is
            // shown.
            String query = chartSequence.toString();
            ArrayList<PlaceSuggestion> found = new ArrayList<>();
            // The Callable runs on the IO scheduler and can block for up to 60 s; the result is
            // handled on the UI scheduler. A failed status shows a toast and leaves the list as it
            // was, and an empty result hides the list and its title.
            Observable.fromCallable(createAutocompleteTask(query, found)).debounce(500L, TimeUnit.MILLISECONDS).subscribeOn(schedulerProvider.provideIoScheduler()).observeOn(schedulerProvider.provideUiScheduler()).subscribe(status -> {
                if (!status.isSuccess()) {
                    Toast.makeText(context, "Error contacting API: " + status.toString(), Toast.LENGTH_SHORT).show();
                    Logger.d(status.toString(), new Object[0]);
                    return;
                }
                if (!query.equals(etSearchView.getText().toString())) {
                    return;
                }
                suggestions = found;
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
        Logger.d("Google API client is not connected for autocomplete query.", new Object[0]);
    }

    @Override
    public void onPlaceClick(String placeId, String fullText, int position) {
        // The order is: pin code from the text, place lookup by id, latitude and longitude,
        // geocoder, postal-code fallback, area name, then build and select. A suggestion
        // containing "123456" keeps that pin code.
        showLoading();
        // Takes the pin code from the suggestion text first. If there is no match, pinCode is
        // cleared, so the geocoder's postal code is used.
        Matcher matcher = pincodePattern.matcher(fullText);
        if (matcher.find()) {
            pinCode = matcher.group(1);
            Logger.e("regex tester : " + pinCode, new Object[0]);
        } else {
            pinCode = "";
        }
        try {
            Places.GeoDataApi.getPlaceById(googleApiClient, placeId).setResultCallback(result -> {
                if (result.getStatus().isSuccess()) {
                    updateLatLng(result.get(0));
                    maxResults = 1;
                    fetchAddresses(maxResults);
                    // When the text already gave a pin code, a geocoder failure is not checked,
                    // and the place is still picked using the suggestion text as its name.
                    if (pinCode == null || pinCode.isEmpty()) {
                        if (addresses == null || addresses.size() <= 0) {
                            hideLoading();
                            result.release();
                            showMessage("Could not detect pincode", true);
                            return;
                        }
                        applyPostalCode();
                    }
                    // Runs only when the place lookup succeeds. On failure, nothing is picked.
                    areaName = fullText;
                } else {
                    hideLoading();
                    result.release();
                    showMessage(getString(R.string.something_went_wrong), true);
                    return;
                }
                result.release();
                buildAddressFromLocation();
                onAddressSelected(selectedAddress);
                hideLoading();
            });
        } catch (IllegalStateException exception) {
            Logger.e(exception, exception.getMessage());
        }
    }

    private void updateLatLng(com.google.android.gms.location.places.Place place) {
        latitude = 0.0d;
        longitude = 0.0d;
        LatLng latLng = place.getLatLng();
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        Logger.d("LAT : " + latitude + " LONG : " + longitude);
    }

    private void buildGoogleApiClient() {
        // Registers this activity for connection callbacks but does not connect; onStart connects,
        // and so does requestLocationPermission when it rebuilds the client.
        googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(Places.GEO_DATA_API).addApi(Places.PLACE_DETECTION_API).addApi(com.google.android.gms.location.LocationServices.API).build();
        geocoder = new Geocoder(context, Locale.getDefault());
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The connection callbacks only log, with no retry or state change.
        Logger.e("googleMap Api ::mGoogleApiClient connected", new Object[0]);
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        Logger.d(connectionResult.getErrorMessage(), new Object[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 49 is the edit-place request code.
        if (resultCode == RESULT_OK && requestCode == 49) {
            finishWithTransition();
        }
    }

    private AutocompleteFilter createAutocompleteFilter() {
        // Restricts autocomplete to country "IN" and to the given type filter.
        return new AutocompleteFilter.Builder().setTypeFilter(1005).setCountry("IN").build();
    }

    private Callable<Status> createAutocompleteTask(CharSequence query, ArrayList<PlaceSuggestion> found) {
        // Returns a Callable, so the query runs on whichever scheduler subscribes. Predictions are
        // copied into found before the buffer is released.
        return () -> {
            Logger.e("Starting autocomplete query for: " + query, new Object[0]);
            AutocompleteFilter autocompleteFilter = createAutocompleteFilter();
            com.google.android.gms.location.places.AutocompletePredictionBuffer results = Places.GeoDataApi.getAutocompletePredictions(googleApiClient,
                    query.toString(), null, autocompleteFilter).await(60L, TimeUnit.SECONDS);
            Status status = results.getStatus();
            if (status.isSuccess()) {
                Iterator<com.google.android.gms.location.places.AutocompletePrediction> iterator = results.iterator();
                // found is filled only on success. A failed status leaves the shown suggestions in
                // place.
                while (iterator.hasNext()) {
                    com.google.android.gms.location.places.AutocompletePrediction prediction = iterator.next();
                    found.add(new PlaceSuggestion(prediction.getFullText(null).toString(), prediction.getPlaceId()));
                }
                results.release();
            }
            return status;
        };
    }

    private void extractPinCodeFromAddress() {
        if (TextUtils.isEmpty(pinCode)) {
            Logger.d("PinCode : " + pinCode);
            StringBuilder zip = new StringBuilder("");
            // Indexes 0 through getMaxAddressLineIndex are joined with no separator, so digits
            // split across lines can combine: "Area 56" and "0034 North" give "Area 560034 North"
            // and the pin code "560034".
            for (int i = 0; i <= addresses.get(0).getMaxAddressLineIndex(); i++) {
                zip.append(addresses.get(0).getAddressLine(i));
            }
            Logger.d("zip : " + zip);
            Matcher matcher = pincodePattern.matcher(zip);
            if (matcher.find()) {
                pinCode = matcher.group(1);
                Logger.e("regex tester : " + pinCode, new Object[0]);
            }
            // A still-empty or null pin code becomes "".
            if (TextUtils.isEmpty(pinCode)) {
                pinCode = "";
            }
        }
    }

    private boolean matchesQuery(ConsumerAddress address, String query) {
        // The query is already lowercased. Address, landmark and type are compared in lowercase.
        // The zip code counts only when it is positive, and it is compared as its decimal text:
        // 560001 matches "600".
        return (address.getAddress() != null && address.getAddress().toLowerCase().contains(query)) || (address.getLandmark() != null && address.getLandmark().toLowerCase().contains(query)) || ((address.getAddressType() != null && address.getAddressType().toLowerCase().contains(query)) || (address.getZipcode() != null && address.getZipcode().intValue() > 0 && ("" + address.getZipcode()).contains(query)));
    }
}
