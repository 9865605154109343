package com.galvemex.platformabstraction.webconnectivity;

/** Kind of internet connection the phone has. */
public enum WebConnectionType {
    UNKNOWN,
    NOT_CONNECTED,
    WIFI,
    WWAN,
    OTHER,
}
