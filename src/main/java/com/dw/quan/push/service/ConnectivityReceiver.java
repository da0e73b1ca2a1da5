/*
 * Reacts to network-change broadcasts while the push switch is on: a running PushService is asked
 * for an immediate heartbeat, otherwise the service is started.
 */
package com.dw.quan.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dw.quan.AppEngine;
import com.dw.quan.util.Logger;

public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        AppEngine.getInstance().setContext(context.getApplicationContext());
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            Logger.logDebugTagged("ConnectivityReceiver", "ConnectivityReceiver -- received network changed...");
            if (AppEngine.getInstance().isPushSwitchOn()) {
                PushService pushService = PushService.getInstance();
                // The instance is null when no service runs or after shutdown cleared it; a
                // running service then reconnects during the heartbeat if it is disconnected.
                if (pushService != null) {
                    pushService.triggerHeartbeat();
                } else {
                    AppEngine.getInstance().startPushService();
                }
            }
        }
    }
}
