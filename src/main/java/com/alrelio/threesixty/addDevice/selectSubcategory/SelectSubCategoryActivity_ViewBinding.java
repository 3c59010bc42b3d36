/*
 * Binds the list, the loading layout and the search field of SelectSubCategoryActivity to their
 * views by ID, after the base binding has run.
 */
package com.alrelio.threesixty.addDevice.selectSubcategory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class SelectSubCategoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectSubCategoryActivity target;

    public SelectSubCategoryActivity_ViewBinding(SelectSubCategoryActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public SelectSubCategoryActivity_ViewBinding(SelectSubCategoryActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field if the ID is missing or the view
        // has another type.
        target.rvSubCategories = Utils.findRequiredViewAsType(source, R.id.rvSubCategories, "field 'rvSubCategories'", RecyclerView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
        target.etSearchView = Utils.findRequiredViewAsType(source, R.id.etSearchView, "field 'etSearchView'", EditText.class);
    }
}
