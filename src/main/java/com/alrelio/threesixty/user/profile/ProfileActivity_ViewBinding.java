/*
 * Wires the profile screen. Each required view is found by id on the root and assigned to a
 * ProfileActivity field with a type check. Debounced click listeners are attached to four views.
 * The alternate-number label and the edit button both call openEditActivity, the update button
 * calls updateProfile and the close button calls closeEdit. The one-argument constructor uses the
 * window's decor view. Any missing id or wrong type throws during construction, before the
 * activity uses its fields. The four clicked views are kept in fields alongside the target.
 */
package com.alrelio.threesixty.user.profile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * The activity whose fields are filled.
   */
  private ProfileActivity target;
  /**
   * This field and the three below hold the views that received click listeners.
   */
  private View viewClose;
  private View viewAlternateNumber;
  private View viewEditProfile;
  private View viewUpdate;

  public ProfileActivity_ViewBinding(ProfileActivity paramProfileActivity)
  {
    // The decor view is used as the root, so ids are searched across the whole window.
    this(paramProfileActivity, paramProfileActivity.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity paramProfileActivity, View paramView)
  {
    // The base activity's own bindings run before any profile view is looked up.
    super(paramProfileActivity, paramView);
    target = paramProfileActivity;
    // Found and cast separately because the same view is both a field and a listener host.
    View localView = Utils.findRequiredView(paramView, R.id.tvProfileAltNo, "field 'tvAlternateNumber' and method 'openEditActivity'");
    paramProfileActivity.tvAlternateNumber = Utils.castView(localView, R.id.tvProfileAltNo, "field 'tvAlternateNumber'", TextView.class);
    viewAlternateNumber = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramProfileActivity.openEditActivity();
      }
    });
    paramProfileActivity.tvMobileNumber = Utils.findRequiredViewAsType(paramView, R.id.tvProfileNo, "field 'tvMobileNumber'", TextView.class);
    paramProfileActivity.tvEmailID = Utils.findRequiredViewAsType(paramView, R.id.tvProfileEmail, "field 'tvEmailID'", TextView.class);
    paramProfileActivity.tvName = Utils.findRequiredViewAsType(paramView, R.id.tvProfileName, "field 'tvName'", TextView.class);
    // The same two-step lookup as the alternate-number label, and it leads to the same edit-mode
    // method.
    View editProfileView = Utils.findRequiredView(paramView, R.id.ibEditProfile, "field 'ibEditProfile' and method 'openEditActivity'");
    paramProfileActivity.ibEditProfile = Utils.castView(editProfileView, R.id.ibEditProfile, "field 'ibEditProfile'", ImageButton.class);
    viewEditProfile = editProfileView;
    editProfileView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramProfileActivity.openEditActivity();
      }
    });
    // Bound as an AutoCompleteTextView; a layout using a plain EditText here would fail the type
    // check.
    paramProfileActivity.etEmail = Utils.findRequiredViewAsType(paramView, R.id.etEmailProfile, "field 'etEmail'", AutoCompleteTextView.class);
    paramProfileActivity.etAlternateNumber = Utils.findRequiredViewAsType(paramView, R.id.etAlternateNUmberProfile, "field 'etAlternateNumber'", EditText.class);
    paramProfileActivity.etConsumerName = Utils.findRequiredViewAsType(paramView, R.id.etNameProfile, "field 'etConsumerName'", EditText.class);
    // The update button's clicks reach updateProfile, which runs the network and input checks.
    View updateView = Utils.findRequiredView(paramView, R.id.btnUpdate, "field 'btnUpdate' and method 'updateProfile'");
    paramProfileActivity.btnUpdate = Utils.castView(updateView, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    viewUpdate = updateView;
    updateView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramProfileActivity.updateProfile();
      }
    });
    // The close button leaves edit mode through closeEdit.
    View closeView = Utils.findRequiredView(paramView, R.id.ibClose, "field 'ibClose' and method 'closeEdit'");
    paramProfileActivity.ibClose = Utils.castView(closeView, R.id.ibClose, "field 'ibClose'", ImageButton.class);
    viewClose = closeView;
    closeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramProfileActivity.closeEdit();
      }
    });
    // Bound last; showLoading and hideLoading toggle this view's visibility.
    paramProfileActivity.flLoader = Utils.findRequiredViewAsType(paramView, R.id.flLoader, "field 'flLoader'", FrameLayout.class);
  }
}
