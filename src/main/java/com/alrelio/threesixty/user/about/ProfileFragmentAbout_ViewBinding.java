/*
 * Binds ProfileFragmentAbout's eight view fields from its view in the constructor and sets them
 * back to null in unbind. It leaves picasso alone, because the members injector sets that field.
 * The target is kept only so unbind can clear it. The reference is dropped before the fields are
 * nulled, so a repeated unbind is caught.
 */
package com.alrelio.threesixty.user.about;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class ProfileFragmentAbout_ViewBinding implements Unbinder {
  private ProfileFragmentAbout target;

  public ProfileFragmentAbout_ViewBinding(ProfileFragmentAbout target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the source view or the view is not of
    // the stated class, and the quoted field name appears in the message. So the source view must
    // contain all eight ids.
    target.tvAboutAlrelio = Utils.findRequiredViewAsType(source, R.id.tvAboutAlrelio, "field 'tvAboutAlrelio'", TextView.class);
    target.llConnect = Utils.findRequiredViewAsType(source, R.id.llConnect, "field 'llConnect'", LinearLayout.class);
    target.rvConnect = Utils.findRequiredViewAsType(source, R.id.rvConnect, "field 'rvConnect'", RecyclerView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.llFollow, "field 'llFollow'", LinearLayout.class);
    target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rvFollow, "field 'rvFollow'", RecyclerView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.rvAboutUsList = Utils.findRequiredViewAsType(source, R.id.rvAboutUsList, "field 'rvAboutUsList'", RecyclerView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileFragmentAbout target = this.target;
    // A second call finds target null and throws IllegalStateException without touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAboutAlrelio = null;
    target.llConnect = null;
    target.rvConnect = null;
    target.llFollow = null;
    target.rvFollow = null;
    target.llOther = null;
    target.rvAboutUsList = null;
    target.tvAppVersion = null;
  }
}
