/*
 * Binds the logout row of a ProfileFragmentSettings view to its logout method, and unbind removes
 * that binding.
 */
package com.alrelio.threesixty.user.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class ProfileFragmentSettings_ViewBinding implements Unbinder {
  private ProfileFragmentSettings target;

  private View logoutView;

  public ProfileFragmentSettings_ViewBinding(final ProfileFragmentSettings target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming 'logout', when the layout lacks R.id.llLogout, instead of
    // returning null.
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'logout'");
    logoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open two
    // logout sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {


    // Clearing the listener and both references releases the fragment and its view. A second call
    // to unbind would throw NullPointerException, since logoutView is null by then.
    logoutView.setOnClickListener(null);
    logoutView = null;

    this.target = null;
  }
}
