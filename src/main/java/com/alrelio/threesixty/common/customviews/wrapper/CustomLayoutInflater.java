package com.alrelio.threesixty.common.customviews.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * LayoutInflater that passes every view it inflates through RoleVisibility.applyRole, so views
 * with the role and feature_rights attributes are shown or hidden for the signed-in user.
 */
public class CustomLayoutInflater extends LayoutInflater {

    private static final String[] CLASS_PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

    public CustomLayoutInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);
    }

    /**
     * The activity clones the inflater of its base context, so the clone must stay a
     * CustomLayoutInflater. Its factory, already wrapped, is copied over as it is.
     */
    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new CustomLayoutInflater(this, newContext);
    }

    /**
     * The factory AppCompat installs creates most views; it is wrapped so those views get their
     * role too.
     */
    @Override
    public void setFactory2(Factory2 factory) {
        super.setFactory2(new RoleFactory(factory));
    }

    /**
     * Framework tags without a package that no factory created, e.g. "WebView".
     */
    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        for (String prefix : CLASS_PREFIXES) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return RoleVisibility.applyRole(view, getContext(), attrs);
                }
            } catch (ClassNotFoundException ignored) {
                // Try the next package
            }
        }
        return RoleVisibility.applyRole(super.onCreateView(name, attrs), getContext(), attrs);
    }

    private class RoleFactory implements Factory2 {
        private final Factory2 factory;

        RoleFactory(Factory2 factory) {
            this.factory = factory;
        }

        /**
         * Views given by full class name (custom views) that the factory leaves are created here,
         * so they get their role as well.
         */
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = factory.onCreateView(parent, name, context, attrs);
            if (view == null && name.indexOf('.') > 0) {
                try {
                    view = createView(name, null, attrs);
                } catch (ClassNotFoundException ignored) {
                    // Left to the inflater, which reports the missing class
                }
            }
            return RoleVisibility.applyRole(view, context, attrs);
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }
}
