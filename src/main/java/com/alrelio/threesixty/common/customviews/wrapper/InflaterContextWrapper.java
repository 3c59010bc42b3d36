/*
 * Wraps a Context so that a request for the layout inflater service returns a
 * CustomLayoutInflater, built from the base context's inflater together with this wrapper; every
 * other service request goes to the base context.
 */
package com.alrelio.threesixty.common.customviews.wrapper;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public class InflaterContextWrapper extends ContextWrapper {

    private CustomLayoutInflater inflater;

    public InflaterContextWrapper(Context context) {
        super(context);
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            // The inflater is created on the first request and reused, so each wrapper holds one.
            if (inflater == null) {
                inflater = new CustomLayoutInflater(LayoutInflater.from(getBaseContext()), this);
            }
            return inflater;
        }

        return super.getSystemService(name);
    }
}
