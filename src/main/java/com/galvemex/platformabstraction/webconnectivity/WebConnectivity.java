/*
 * Reports the device's active network type from the ConnectivityManager and tells registered
 * observers when a connectivity-change broadcast arrives. A broadcast receiver is registered with
 * the context when the first observer is added and unregistered when a removal leaves the list
 * empty, so broadcasts are received only while at least one observer is registered. Each broadcast
 * and each getIsConnectedToInternet call refresh the connectionType field.
 */
package com.galvemex.platformabstraction.webconnectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvemex.platformabstraction.logging.LogLevel;
import com.galvemex.platformabstraction.logging.PlatformLogger;

import java.util.ArrayList;
import java.util.List;

public class WebConnectivity {
    private PlatformLogger logger;
    private Context context;
    private BroadcastReceiver receiver;
    private List<WebConnectivityObserver> observers = new ArrayList<WebConnectivityObserver>();
    private WebConnectionType connectionType = WebConnectionType.UNKNOWN;

    public WebConnectivity(Context context, PlatformLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    private void addListenerToWebConnectivityChanges() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent.getAction().matches(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    // The type is queried again rather than read from the intent, so observers get
                    // the network that is active when the broadcast is handled.
                    connectionType = getInternetConnectionType();

                    logger.log(LogLevel.INFO, "WebConnectivity:Received a connectivity action broadcast. ConnectionType: " +
                            connectionType + ".");

                    for (WebConnectivityObserver observer : observers) {
                        observer.onConnectivityStateChanged(connectionType);
                    }
                }
            }
        };

        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public WebConnectionType getInternetConnectionType() {
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null) {
            logger.log(LogLevel.INFO, "WebConnectivity: Device connected to the internet via " + activeNetwork.getType() + ".");

            // Only Wi-Fi and mobile map to specific types; any other active type, such as
            // Ethernet, gives OTHER.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return WebConnectionType.WIFI;
            else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return WebConnectionType.WWAN;
            else
                return WebConnectionType.OTHER;
        }

        // A null active network is reported as NOT_CONNECTED.
        logger.log(LogLevel.INFO, "WebConnectivity: Device not connected to the internet.");
        return WebConnectionType.NOT_CONNECTED;
    }

    public boolean getIsConnectedToInternet() {
        connectionType = getInternetConnectionType();
        return WebConnectionTypeExtensionsKt.hasInternetConnection(connectionType);
    }

    public void registerObserver(WebConnectivityObserver observer) {
        // The receiver is registered only for the first observer, so later observers join the list
        // without a second registration.
        if (observers.size() == 0) {
            addListenerToWebConnectivityChanges();
        }

        observers.add(observer);
    }

    public void unregisterObserver(WebConnectivityObserver observer) {
        boolean removed = observers.remove(observer);

        // Removing an observer that was never added returns false and leaves the receiver
        // registered.
        if (removed && observers.size() == 0) {
            context.unregisterReceiver(receiver);
        }
    }

}
