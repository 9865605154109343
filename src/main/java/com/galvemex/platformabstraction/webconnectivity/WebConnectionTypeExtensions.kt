package com.galvemex.platformabstraction.webconnectivity

/** True for a connection that reaches the internet: Wi-Fi, mobile data or another network. */
fun WebConnectionType.hasInternetConnection(): Boolean = when (this) {
    WebConnectionType.WIFI, WebConnectionType.WWAN, WebConnectionType.OTHER -> true
    WebConnectionType.UNKNOWN, WebConnectionType.NOT_CONNECTED -> false
}
