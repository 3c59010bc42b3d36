/*
 * Callback contract for being told that network state has changed.
 */
package com.alrelio.threesixty.common;

public interface NetworkCallbacks {
    interface Listener {
        void onNetworkChanged();
    }
}
