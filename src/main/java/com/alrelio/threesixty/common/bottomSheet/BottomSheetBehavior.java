/*
 * Bottom sheet behavior that acts like the support-library one, with one difference: a
 * NullPointerException thrown while deciding whether to intercept a touch is swallowed, and the
 * touch is reported as not intercepted.
 */
package com.alrelio.threesixty.common.bottomSheet;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BottomSheetBehavior<V extends View> extends android.support.design.widget.BottomSheetBehavior<V> {

    /**
     * No-argument constructor for creating the behavior in code instead of from layout attributes.
     */
    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(parent, child, event);
        } catch (NullPointerException e) {
            // A NullPointerException from the superclass is ignored; the event counts as not handled
        }
        return result;
    }
}
