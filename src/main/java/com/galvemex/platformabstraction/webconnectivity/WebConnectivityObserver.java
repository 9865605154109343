package com.galvemex.platformabstraction.webconnectivity;

/** Told when the kind of internet connection changes. */
public interface WebConnectivityObserver {
    void onConnectivityStateChanged(WebConnectionType connectionType);
}
