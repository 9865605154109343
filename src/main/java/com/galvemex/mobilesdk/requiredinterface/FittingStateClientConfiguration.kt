package com.galvemex.mobilesdk.requiredinterface

/**
 * All durations are given in seconds as Double, so fractional values such as 0.5 are allowed.
 */
interface FittingStateClientConfiguration {
    /**
     * OAuth 2.0 token configuration.
     */
    val tokenConfiguration: OAuth2ClientCredentialsTokenConfiguration

    /**
     * API-key string.
     */
    val apiKey: String

    /**
     * The base URL string for access to the API.
     */
    val fittingStateUrl: String

    /**
     * The interval in between polling cycles in seconds.
     */
    val pollingInterval: Double

    /**
     * The timeout per polling cycle in seconds.
     */
    val singleTimeout: Double
    /**
     * The total timeout in seconds.
     */
    val totalTimeout: Double
}
