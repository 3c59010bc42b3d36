/*
 * Butter Knife binding that finds each view in the given root, casts it to its field's type and
 * stores it on the activity, then wires clickable views to the activity's handlers. Required
 * lookups fail with an error naming the field when an id is missing, so the layout must contain
 * every id used here. Clicks pass through a debouncing listener that drops rapid repeated taps.
 * The one-argument constructor uses the window's decor view as root, and super binds the base
 * class fields first.
 */
package com.alrelio.threesixty.addDevice.addDeviceDetails;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class AddDeviceDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private AddDeviceDetailsActivity target;

    /**
     * Each clickable view is kept after its listener is set. Update and Skip have separate views
     * even though both call updateDetails.
     */
    private View backView;
    private View updateButtonView;
    private View warrantyStatusView;
    private View yesView;
    private View yesApplicableView;
    private View noApplicableView;
    private View noView;
    private View skipView;

    public AddDeviceDetailsActivity_ViewBinding(AddDeviceDetailsActivity target) {
        // The decor view holds the whole window content, so every id is searched across the full
        // screen.
        this(target, target.getWindow().getDecorView());
    }

    public AddDeviceDetailsActivity_ViewBinding(AddDeviceDetailsActivity target, View root) {
        super(target, root);
        this.target = target;

        // The layout id is spelled etProuctUniqueId while the field is etProductUniqueId. The
        // description string names the field, so a lookup error points at the Java side.
        target.etProductUniqueId = Utils.findRequiredViewAsType(root, R.id.etProuctUniqueId, "field 'etProductUniqueId'", EditText.class);
        target.etProductAlternateKey = Utils.findRequiredViewAsType(root, R.id.etProductAlternateKey, "field 'etProductAlternateKey'", EditText.class);
        target.etProductSerial = Utils.findRequiredViewAsType(root, R.id.etProductSerial, "field 'etProductSerial'", EditText.class);
        target.etModelNumber = Utils.findRequiredViewAsType(root, R.id.etModelNumber, "field 'etModelNumber'", AutoCompleteTextView.class);
        // Views that need both a field and a click handler are found untyped first and then cast,
        // so the same View can take the listener. The description names both the field and the
        // method.
        backView = Utils.findRequiredView(root, R.id.ivBack, "field 'ivBack' and method 'goBack'");
        target.ivBack = Utils.castView(backView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // The back arrow calls goBack, which hides the keyboard before navigating back.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.goBack();
            }
        });
        updateButtonView = Utils.findRequiredView(root, R.id.btnUpdate, "field 'btnUpdate' and method 'updateDetails'");
        target.btnUpdate = Utils.castView(updateButtonView, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        // Update and the Skip label bound further down both route to updateDetails.
        updateButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.updateDetails();
            }
        });
        target.llIMEI1 = Utils.findRequiredViewAsType(root, R.id.llIMEI1, "field 'llIMEI1'", LinearLayout.class);
        target.llIMEI2 = Utils.findRequiredViewAsType(root, R.id.llIMEI2, "field 'llIMEI2'", LinearLayout.class);
        target.llWarrantySelector = Utils.findRequiredViewAsType(root, R.id.llWarrantySelector, "field 'llWarrantySelector'", LinearLayout.class);
        // Tapping the warranty-status row opens the date picker sheet.
        warrantyStatusView = Utils.findRequiredView(root, R.id.rlWarrantyStatus, "field 'rlWarrantyStatus' and method 'showSelectDateSheet'");
        target.rlWarrantyStatus = Utils.castView(warrantyStatusView, R.id.rlWarrantyStatus, "field 'rlWarrantyStatus'", RelativeLayout.class);
        warrantyStatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.showSelectDateSheet();
            }
        });
        target.tvWarrantyTillDate = Utils.findRequiredViewAsType(root, R.id.tvWarrantyTillDate, "field 'tvWarrantyTillDate'", TextView.class);
        yesView = Utils.findRequiredView(root, R.id.btnYes, "field 'btnYes' and method 'setWarrantyYes'");
        target.btnYes = Utils.castView(yesView, R.id.btnYes, "field 'btnYes'", TextView.class);
        // Warranty Yes and No go to setWarranty, which also clears any picked date. The applicable
        // pair below only flips its own selection.
        yesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.setWarrantyYes();
            }
        });
        yesApplicableView = Utils.findRequiredView(root, R.id.btnYesWarrantyApplicable, "field 'btnYesWarrantyApplicable' and method 'setWarrantyApplicableYes'");
        target.btnYesWarrantyApplicable = Utils.castView(yesApplicableView, R.id.btnYesWarrantyApplicable, "field 'btnYesWarrantyApplicable'", TextView.class);
        yesApplicableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.setWarrantyApplicableYes();
            }
        });
        noApplicableView = Utils.findRequiredView(root, R.id.btnNoWarrantyApplicable, "field 'btnNoWarrantyApplicable' and method 'setWarrantyApplicableNo'");
        target.btnNoWarrantyApplicable = Utils.castView(noApplicableView, R.id.btnNoWarrantyApplicable, "field 'btnNoWarrantyApplicable'", TextView.class);
        noApplicableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.setWarrantyApplicableNo();
            }
        });
        noView = Utils.findRequiredView(root, R.id.btnNo, "field 'btnNo' and method 'setWarrantyNo'");
        target.btnNo = Utils.castView(noView, R.id.btnNo, "field 'btnNo'", TextView.class);
        noView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.setWarrantyNo();
            }
        });
        target.tvModelNumberHeader = Utils.findRequiredViewAsType(root, R.id.tvModelNumberHeader, "field 'tvModelNumberHeader'", TextView.class);
        skipView = Utils.findRequiredView(root, R.id.tvSkip, "field 'tvSkip' and method 'updateDetails'");
        target.tvSkip = Utils.castView(skipView, R.id.tvSkip, "field 'tvSkip'", TextView.class);
        // Skip shares updateDetails with Update, so tapping it still validates and submits the
        // fields.
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.updateDetails();
            }
        });
        // Not clickable itself; setWarranty shows or hides it together with the warranty-status
        // row.
        target.rlWarrantyApplicable = Utils.findRequiredViewAsType(root, R.id.rlWarrantyApplicable, "field 'rlWarrantyApplicable'", RelativeLayout.class);
    }
}
