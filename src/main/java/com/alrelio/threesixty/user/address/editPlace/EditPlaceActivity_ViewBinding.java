/*
 * Wires EditPlaceActivity's views and click handlers. For each id it finds the required view in
 * the given source view, or in the window's decor view, stores the typed view in the activity's
 * field, and attaches a DebouncingOnClickListener that calls the matching handler. The three type
 * buttons, the area text, the delete text and the back icon get both a field and a handler. The
 * address and pin code inputs and the title get fields only, and the save button gets only a
 * handler.
 */
package com.alrelio.threesixty.user.address.editPlace;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class EditPlaceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditPlaceActivity target;

  /**
   * Each view that received a click listener is also held here.
   */
  private View homeButtonView;
  private View officeButtonView;
  private View othersButtonView;
  private View areaView;
  private View deleteView;
  private View backView;
  private View saveView;

  public EditPlaceActivity_ViewBinding(EditPlaceActivity target) {
    // Searching from the decor view covers the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditPlaceActivity_ViewBinding(final EditPlaceActivity target, View source) {
    // The base activity's views are bound by super before any of this screen's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the id is absent; castView
    // then checks the view's type before the field is set.
    view = Utils.findRequiredView(source, R.id.homeButton, "field 'homeButton' and method 'onHomeClick'");
    target.homeButton = Utils.castView(view, R.id.homeButton, "field 'homeButton'", Button.class);
    homeButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has re-enabled
    // clicks, so a fast double tap calls onHomeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.officeButton, "field 'officeButton' and method 'onOfficeClick'");
    target.officeButton = Utils.castView(view, R.id.officeButton, "field 'officeButton'", Button.class);
    officeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOfficeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.othersButton, "field 'othersButton' and method 'onOthersClick'");
    target.othersButton = Utils.castView(view, R.id.othersButton, "field 'othersButton'", Button.class);
    othersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOthersClick();
      }
    });
    // These two inputs have no click handler; only the fields are set.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etCompleteAddress, "field 'etAddress'", EditText.class);
    target.etPinCode = Utils.findRequiredViewAsType(source, R.id.etPinCode, "field 'etPinCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAreaName, "field 'tvArea' and method 'searchArea'");
    target.tvArea = Utils.castView(view, R.id.tvAreaName, "field 'tvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteAddress, "field 'tvDeleteAddress' and method 'setDeleteAddressClick'");
    target.tvDeleteAddress = Utils.castView(view, R.id.tvDeleteAddress, "field 'tvDeleteAddress'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setDeleteAddressClick();
      }
    });
    target.tvTitleAddPlace = Utils.findRequiredViewAsType(source, R.id.tvTitleAddPlace, "field 'tvTitleAddPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'exitActivity'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exitActivity();
      }
    });
    // The activity has no field for this button; only updatePlace is connected to it.
    view = Utils.findRequiredView(source, R.id.btnAddPlace, "method 'updatePlace'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePlace();
      }
    });
  }
}
