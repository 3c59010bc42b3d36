/*
 * Connects a SubCategoryAdapter row's name, image and container fields to their views, and clears
 * them again on unbind.
 */
package com.alrelio.threesixty.addDevice.selectSubcategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class SubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SubCategoryAdapter.ViewHolder target;

    public SubCategoryAdapter$ViewHolder_ViewBinding(SubCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the ID is absent or the view has another
        // type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SubCategoryAdapter.ViewHolder target = this.target;
        // A second unbind fails, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the holder drop its references to the views.
        target.tvName = null;
        target.ivImage = null;
        target.rlContainer = null;
    }
}
