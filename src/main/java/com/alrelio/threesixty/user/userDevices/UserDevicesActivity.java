/*
 * Hosts the devices screen for one consumer. newIntent packs the consumer ID into the launching
 * intent, onCreate sets up the layout and toolbar, and buildComponent places a UserDevicesFragment
 * for that ID in the fragment container. The ID uses the same "ConsumerID" key that the fragment
 * reads back from its arguments. A missing or non-positive ID shows an error toast instead of a
 * fragment.
 */
package com.alrelio.threesixty.user.userDevices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.MvpActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.util.FragmentTransactions;

public class UserDevicesActivity extends MvpActivity {

    /**
     * The ID is stored without any check; buildComponent rejects values of zero or below when the
     * screen is built.
     */
    public static Intent newIntent(Context context, int consumerId) {
        Intent intent = new Intent(context, UserDevicesActivity.class);

        intent.putExtra("ConsumerID", consumerId);

        return intent;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_devices);

        setupToolbar(getString(R.string.consumer_products), R.color.toolbar_text, R.color.toolbar, R.drawable.ic_back);
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            buildComponent();
        }
    }

    @Override
    protected int getContainerId() {
        return R.id.fragment_container;
    }

    /**
     * Reads the ID with -1 as the default, so an intent with no extras, no ID extra or an ID of 0
     * falls through to the error toast and no fragment is added.
     */
    private void buildComponent() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            int consumerId = intent.getIntExtra("ConsumerID", -1);
            if (consumerId > 0) {
                FragmentTransactions.addFragment(getSupportFragmentManager(), getContainerId(),
                        UserDevicesFragment.newInstance(consumerId), true, R.anim.stay, R.anim.stay);
                return;
            }
        }

        showToast(getString(R.string.something_went_wrong), Toast.LENGTH_SHORT, true);
    }

    @Override
    public void onBackPressed() {
        // The stay/exit_to_right pair is applied after super handles the back press, so the
        // closing screen slides out to the right.
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.exit_to_right);
    }

}
