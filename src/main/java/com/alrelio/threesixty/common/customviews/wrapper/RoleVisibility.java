/*
 * Decides at inflation time whether a view is shown, from its role and feature_rights XML
 * attributes checked against the session. applyRole tags each processed view so that later calls
 * skip it. applyVisibility reads both attributes through readAttribute and sets the visibility
 * reflectively.
 */
package com.alrelio.threesixty.common.customviews.wrapper;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.util.ReflectionUtils;
import com.alrelio.threesixty.util.SessionKt;

public class RoleVisibility {

    private static Boolean roleFlag = null;
    private static Boolean featureFlag = null;

    public static View applyRole(View view, Context context, AttributeSet attrs) {
        // The tag is compared by identity with Boolean.TRUE, so a view passed in again is left as
        // it is.
        if (view != null && view.getTag(R.id.role_tag_id) != Boolean.TRUE) {
            applyVisibility(view, context, attrs);
            view.setTag(R.id.role_tag_id, Boolean.TRUE);
        }
        return view;
    }

    static void applyVisibility(View view, Context context, AttributeSet attrs) {
        int[] role = {R.attr.role};
        int[] featureRights = {R.attr.feature_rights};

        String roleString = readAttribute(context, attrs, role);
        String featureString = readAttribute(context, attrs, featureRights);

        // setVisibility is looked up by name on the view's runtime class and invoked through
        // ReflectionUtils with View.GONE or View.VISIBLE.
        ReflectionUtils.invokeMethod(view, ReflectionUtils.findMethod(view.getClass(), "setVisibility"), isVisibleFor(roleString, featureString));
    }

    private static int isVisibleFor(String roleString, String featureRightsString) {
        // A role alone hides the view: a non-empty role gives GONE when the feature is empty or
        // the user lacks the role. Examples: role set with empty feature gives GONE; role held
        // with feature enabled gives VISIBLE; both empty gives VISIBLE.
        if (!TextUtils.isEmpty(roleString) && (TextUtils.isEmpty(featureRightsString) || !SessionKt.isUserInRoles(roleString))) {
            return View.GONE;
        } else if (!TextUtils.isEmpty(featureRightsString) && !SessionKt.isFeatureEnabled(featureRightsString)) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    static String readAttribute(Context context, AttributeSet attrs, int[] ids) {
        String visibility = null;
        if (ids != null && attrs != null) {
            String attributeName;
            try {
                // Only the first id in the array is used, and its entry name becomes the attribute
                // name, which is looked up with no namespace.
                attributeName = context.getResources().getResourceEntryName(ids[0]);
            } catch (Resources.NotFoundException ignored) {
                return visibility;
            }
            int value = attrs.getAttributeResourceValue(null, attributeName, -1);
            // A resource reference is resolved through getString; otherwise the raw attribute text
            // is returned, which is null when the attribute is absent.
            if (value > 0) {
                visibility = context.getString(value);
            } else {
                visibility = attrs.getAttributeValue(null, attributeName);
            }
        }

        return visibility;
    }
}
