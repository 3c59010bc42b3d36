/*
 * Hosts the home screen, whose bottom navigation swaps HomeFragment and ProfileFragment in
 * R.id.home_container. An optional fragId extra chooses the starting tab, and clicks on the nav
 * items go through openTab. Pressing back on any fragment other than HomeFragment returns to the
 * home tab. updateNavSelection keeps the icon and label highlight in step with the fragment shown.
 */
package com.alrelio.threesixty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.MvpActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.homefragment.HomeFragment;
import com.alrelio.threesixty.user.ProfileFragment;
import com.alrelio.threesixty.util.FragmentTransactions;

public class HomeActivity extends MvpActivity {
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvProfile)
    TextView tvProfile;
    private FragmentManager fragmentManager;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // These flags start HomeActivity in a fresh task with the task's earlier activities
        // cleared, so no earlier screen remains below it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_home);
        // The shared base toolbar is hidden; this screen navigates with its own bottom bar.
        baseToolbar.setVisibility(View.GONE);
        // Navigation is set up after the layout because it selects the nav views from that layout.
        setupNavigation();
    }




    @Override
    protected MvpView getMvpView() {

        return null;
    }

    private void setupNavigation() {
        fragmentManager = getSupportFragmentManager();
        // Home is highlighted first and openTab may then move the highlight. With fragId 2,
        // ProfileFragment is shown and the profile item is highlighted. With fragId 1, only the
        // coming-soon dialog appears and home stays highlighted.
        updateNavSelection(0);
        Bundle bundle = getIntent().getExtras();
        // With no extras, or no fragId extra, tab 0 opens.
        openTab(bundle != null ? bundle.getInt("fragId", 0) : 0);

    }

    private void openTab(int id) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.home_container);
        // Any id other than 1 or 2 falls to default and shows home. If a fragment of the requested
        // type is already in the container, nothing is replaced or re-highlighted.
        switch (id) {
            default:
                if(!(fragment instanceof HomeFragment)) {
                    updateNavSelection(0);
                    FragmentTransactions.showFragment(fragmentManager, getContainerId(), HomeFragment.newInstance(), false);
                }
                break;
            case 1:
                // Tab 1 has no fragment; it only shows a coming-soon dialog with an empty
                // callback.
                showDialog(getString(R.string.coming_soon), false, "", () -> {
                });
                break;
            case 2:
                if (!(fragment instanceof ProfileFragment)) {
                    updateNavSelection(2);
                    FragmentTransactions.showFragment(fragmentManager, getContainerId(), ProfileFragment.newInstance(), false);
                }
                break;
        }
    }


    @OnClick({R.id.llProfile, R.id.llHome})
    void onNavBottomClick(View view) {
        // Any clicked view other than llProfile opens the home tab; the only other bound view is
        // llHome.
        switch (view.getId()) {
            case R.id.llProfile:
                openTab(2);
                break;
            default:
                openTab(0);
                break;

        }
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected int getContainerId() {
        return R.id.home_container;
    }

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back leaves this activity only from HomeFragment. From any other fragment it puts a new
        // HomeFragment in the container and highlights home.
        Fragment fragment = fragmentManager.findFragmentById(R.id.home_container);
        if (fragment instanceof HomeFragment) {
            super.onBackPressed();
        } else {
             FragmentTransactions.showFragment(fragmentManager,getContainerId(),HomeFragment.newInstance(),false);
            updateNavSelection(0);
        }
    }

    /**
     * navSelected uses openTab's ids, 0 for home and 2 for profile; any other value deselects both
     * items.
     */
    private void updateNavSelection(int navSelected) {
        ivHome.setSelected(navSelected == 0);
        tvHome.setSelected(navSelected == 0);
        ivProfile.setSelected(navSelected == 2);
        tvProfile.setSelected(navSelected == 2);
    }
}
