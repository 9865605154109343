package com.galvemex.remotecontrol.fittingstateclient.fittingstateclient

import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.OAuth2ClientCredentialsTokenConfiguration

/** Where the fitting state web API is and how long to wait for it; times in seconds. */
data class FittingStateClientConfiguration(
    val tokenConfiguration: OAuth2ClientCredentialsTokenConfiguration,
    val totalTimeout: Double,
    val singleTimeout: Double,
    val pollingInterval: Double,
    val fittingStateUrl: String,
    val eventUrl: String,
    val apiKey: String,
)
