package com.alrelio.threesixty.base.adapter;

import android.view.View;

/**
 * Row click callback that also passes an index as position.
 */
public interface OnItemPositionClickListener {

    void onItemClick(View item, Object layoutItem,int position);

}
