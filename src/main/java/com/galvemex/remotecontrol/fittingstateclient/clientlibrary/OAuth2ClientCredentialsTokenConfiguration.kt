package com.galvemex.remotecontrol.fittingstateclient.clientlibrary

/** Where and with which client credentials an OAuth 2.0 access token is fetched; [timeout] in seconds. */
data class OAuth2ClientCredentialsTokenConfiguration(
    val timeout: Double,
    val tokenServerUrl: String,
    val clientID: String,
    val clientSecret: String,
    val scopes: String,
)
