package com.galvemex.mobilesdk.requiredinterface

/**
 * The timeout is in seconds and may be fractional. The scopes are given as a single string.
 */
interface OAuth2ClientCredentialsTokenConfiguration {
    /**
     * The identifier string for the client.
     */
    val clientID: String

    /**
     * The secret authentication string for the client.
     */
    val clientSecret: String

    /**
     * The resource server URL for retrieval of the access tokens.
     * Note that the /oauth/token path extension should not be added to the server URL.
     */
    val tokenServerUrl: String

    /**
     * The scopes for the access token.
     */
    val scopes: String

    /**
     * Timeout interval in seconds.
     */
    val timeout: Double
}
