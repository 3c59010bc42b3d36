/*
 * Shows a profile screen built from a view pager with two tab pages, settings first and about
 * second, and a TabLayout linked to that pager. createView inflates the layout. onViewCreated then
 * fills the pager's adapter before it links and styles the tabs, because the tabs are built from
 * the adapter's titles. The view fields are filled by ProfileFragment_ViewBinding, and inject
 * hands the fragment to the activity injector.
 */
package com.alrelio.threesixty.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.contract.BaseFragment;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.common.pager.FragmentTabAdapter;
import com.alrelio.threesixty.user.about.ProfileFragmentAbout;
import com.alrelio.threesixty.user.settings.ProfileFragmentSettings;
import com.alrelio.threesixty.util.AppUtils;

public class ProfileFragment extends BaseFragment {

    /**
     * ProfileFragment_ViewBinding sets these from the inflated layout and sets them back to null
     * in its unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tvNameToolbar) TextView tvNameToolbar;




    /**
     * The fragment gets an empty argument Bundle, so getArguments returns a Bundle rather than
     * null.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    protected MvpView getMvpView() {

        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must be in place before setupWithViewPager, which makes one tab per page
        // from the adapter's titles. The typeface and margin calls work on those tabs, so they
        // have to come after it.
        setupViewPager();
        tabLayout.setupWithViewPager(viewPager);
        AppUtils.applyTabTypeface(context, tabLayout);
        AppUtils.setTabHorizontalMargin(tabLayout, 30);

    }


    private void setupViewPager() {
        // The child fragment manager is used because the pages live inside this fragment. Adding
        // order sets tab order: settings is at index 0 and about is at index 1.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());

        adapter.addFragment(new ProfileFragmentSettings(), getString(R.string.settings_tab));
        adapter.addFragment(new ProfileFragmentAbout(), getString(R.string.about_alrelio_tab));

        viewPager.setAdapter(adapter);

    }

}
