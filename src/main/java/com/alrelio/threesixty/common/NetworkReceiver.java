/*
 * Broadcast receiver that forwards every broadcast it receives, whatever its action, to a single
 * settable listener.
 */
package com.alrelio.threesixty.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkReceiver extends BroadcastReceiver {

    private NetworkCallbacks.Listener listener;

    public void setListener(NetworkCallbacks.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before a listener is set are dropped.
        if(listener != null)
            listener.onNetworkChanged();
    }
}
