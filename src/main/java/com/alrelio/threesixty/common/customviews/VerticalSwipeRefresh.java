/*
 * A SwipeRefreshLayout that gives up intercepting a gesture once it has moved farther sideways
 * than up and down, so children that scroll sideways keep the touch. A down event resets the
 * running totals, and each move adds the absolute steps since the last position before the totals
 * are compared.
 */
package com.alrelio.threesixty.common.customviews;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalSwipeRefresh extends SwipeRefreshLayout {

    private float lastX;
    private float lastY;
    private float distanceX;
    private float distanceY;

    public VerticalSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // The totals restart with every new gesture, so earlier drags never affect the
                // comparison.
                distanceX = distanceY = 0;
                lastY = ev.getY();
                lastX = ev.getX();

                break;

            case MotionEvent.ACTION_MOVE:

                final float curX = ev.getX();
                final float curY = ev.getY();

                // Steps are summed as absolute values, so back-and-forth motion counts in full: 10
                // px right then 10 px left gives distanceX 20, not 0.
                distanceX += Math.abs(curX - lastX);
                distanceY += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                // Mostly horizontal drag: leave it to the children
                if (distanceX > distanceY)
                    return false;
        }

        // Down events, up and cancel events, and moves that are not mostly sideways all go to the
        // normal refresh interception.
        return super.onInterceptTouchEvent(ev);
    }
}
