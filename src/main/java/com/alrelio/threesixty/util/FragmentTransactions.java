package com.alrelio.threesixty.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Static helpers that put a fragment into a container. The fragment's class name is its tag and
 * its back stack name.
 */
public class FragmentTransactions {

    /**
     * Replaces whatever the container holds with the fragment.
     */
    public static void showFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, boolean addToBackStack) {
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Adds the fragment on top of what the container holds.
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, boolean addToBackStack) {
        addFragment(fragmentManager, containerId, fragment, addToBackStack, 0, 0);
    }

    /**
     * Same as above, with enter and exit animations (0 for none).
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim) {
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim)
                .add(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }
}
