/*
 * Lists a consumer's saved addresses and opens the editor or area search when one is tapped.
 * onCreate reads the consumer id from the intent. Only a positive id starts the presenter's
 * address load and the RxBus subscription; otherwise an error toast is shown and nothing loads.
 * The presenter calls back into showLoading, hideLoading, showMessage and showAddresses. An
 * "updatedPlaces" event only sets a flag, and the next onResume reloads the list once and clears
 * it, so the reload waits until this screen is visible again.
 */
package com.alrelio.threesixty.user.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.alrelio.threesixty.user.address.adapter.PlacesAdapter;
import com.alrelio.threesixty.user.address.editPlace.EditPlaceActivity;
import com.alrelio.threesixty.user.address.searchArea.SearchAreaActivity;
import com.alrelio.threesixty.util.RxBus;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddressActivity extends BaseActivity implements PlacesAdapter.OnAddressClickListener, AddressContract.View {
    @Inject AddressPresenter presenter;
    private int consumerId;
    @BindView(R.id.rvUserAddress) RecyclerView rvUserAddress;
    @BindView(R.id.loader) AVLoadingIndicatorView loader;
    /**
     * Set by the "updatedPlaces" event and read in onResume; true means the next resume must fetch
     * the addresses again.
     */
    private boolean shouldReload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        loadIntentData();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        // A missing extra gives 0, which fails the check below, so the screen stays empty and
        // shows an error toast.
        consumerId = intent.getIntExtra("ConsumerID", 0);
        if (consumerId <= 0) {
            showMessage(getString(R.string.something_went_wrong), true);
            return;
        }
        initComponent();

    }

    public void initComponent() {
        presenter.loadAddresses(String.valueOf(consumerId), true);
        // The handler only marks the list stale; the actual reload happens in onResume.
        RxBus.subscribe("updatedPlaces", this, object -> {
            shouldReload = true;
        });
    }

    @Override
    public void showLoading() {
        loader.show();
    }

    @Override
    public void hideLoading() {
        loader.hide();
    }

    @Override
    public void showMessage(String message, boolean isError) {
        showToast(message, Toast.LENGTH_SHORT, isError);
    }

    @Override
    public void showAddresses(ArrayList<ConsumerAddress> addresses) {
        if (addresses != null) {
            // Each call looks the RecyclerView up again and installs a new adapter over the full
            // list; a null list leaves the current one in place.
            rvUserAddress = findViewById(R.id.rvUserAddress);
            PlacesAdapter adapter = new PlacesAdapter(context, addresses, this);
            rvUserAddress.setLayoutManager(new LinearLayoutManager(context));
            rvUserAddress.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(shouldReload) {
            presenter.loadAddresses(String.valueOf(consumerId), true);
            // Cleared after starting the load, so a single event causes one reload.
            shouldReload = false;
        }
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

    @Override public void onAddressClick(ConsumerAddress address, int position) {
        // A null or empty address opens area search in flow 5, which opens the editor on the chosen
        // area. Any other entry opens the editor with the address and the "EditAddress" flow value.
        // Both pass the consumer id the editor needs.
        if (address.getAddress() == null || address.getAddress().isEmpty()) {
            context.startActivity(SearchAreaActivity.createIntent(context, 5, false).putExtra("ConsumerID", consumerId));
            overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
        } else {
            Intent intent = new Intent(context, EditPlaceActivity.class);
            intent.putExtra("ConsumerAddress", address);
            intent.putExtra("flow", "EditAddress");
            intent.putExtra("ConsumerID", consumerId);
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
        }
    }
}
