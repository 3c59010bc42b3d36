/*
 * Butter Knife binding for HomeActivity. It looks up the two nav icons and two labels by id, and
 * attaches click listeners to the home and profile containers; both listeners call
 * onNavBottomClick.
 */
package com.alrelio.threesixty.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HomeActivity target;

    private View llHomeButton;
    private View llProfileButton;

    public HomeActivity_ViewBinding(HomeActivity activity) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View view) {
        super(target, view);
        this.target = target;

        // Each required lookup fails at once if the id is missing from the layout or the view is
        // not the expected type.
        target.ivHome = Utils.findRequiredViewAsType(view, R.id.ivHome, "field 'ivHome'", ImageView.class);
        target.ivProfile = Utils.findRequiredViewAsType(view, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(view, R.id.tvHome, "field 'tvHome'", TextView.class);
        target.tvProfile = Utils.findRequiredViewAsType(view, R.id.tvProfile, "field 'tvProfile'", TextView.class);

        llHomeButton = Utils.findRequiredView(view, R.id.llHome, "method 'onNavBottomClick'");
        // The debouncing listener drops rapid repeat clicks. onNavBottomClick tells the two
        // buttons apart by view id.
        llHomeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNavBottomClick(clickedView);
            }
        });
        llProfileButton = Utils.findRequiredView(view, R.id.llProfile, "method 'onNavBottomClick'");
        llProfileButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNavBottomClick(clickedView);
            }
        });

    }

}
