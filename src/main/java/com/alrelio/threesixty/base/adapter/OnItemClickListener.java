/*
 * Row click callback that receives the clicked view and its data item.
 */
package com.alrelio.threesixty.base.adapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View item, Object layoutItem);

}
