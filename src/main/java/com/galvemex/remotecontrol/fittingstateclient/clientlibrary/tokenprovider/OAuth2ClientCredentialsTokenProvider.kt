/*
 * Fetches an access token with the client credentials grant from the configured token server and
 * caches it with an expiry time. getToken returns the cached token while the clock is before that
 * expiry; otherwise it posts a form-encoded request, reads access_token and expires_in from the
 * JSON reply, and stores both. invalidate clears only the token, which is enough to force a new
 * fetch. Both methods are synchronized on the provider, so callers share one cached token and at
 * most one request runs at a time.
 */
package com.galvemex.remotecontrol.fittingstateclient.clientlibrary.tokenprovider

import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.OAuth2ClientCredentialsTokenConfiguration
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Fetches an access token with the OAuth 2.0 client credentials grant and keeps it until shortly
 * before it expires.
 */
class OAuth2ClientCredentialsTokenProvider(private val configuration: OAuth2ClientCredentialsTokenConfiguration) : TokenProvider {
    private var token: String? = null
    private var expiresAtMillis = 0L

    @Synchronized
    override fun getToken(): String {
        // A null token, after invalidate or before the first fetch, always falls through to a new
        // request, whatever the stored expiry.
        token?.takeIf { System.currentTimeMillis() < expiresAtMillis }?.let { return it }
        // Only the values are URL-encoded; the keys are fixed and need no encoding.
        val body = listOf(
            "grant_type" to "client_credentials",
            "client_id" to configuration.clientID,
            "client_secret" to configuration.clientSecret,
            "scope" to configuration.scopes,
        ).joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
        val connection = URL(configuration.tokenServerUrl).openConnection() as HttpURLConnection
        try {
            // The configured timeout is in seconds; for example, 2.5 becomes 2500 ms for both
            // connecting and reading.
            val timeoutMillis = (configuration.timeout * 1000).toInt()
            connection.connectTimeout = timeoutMillis
            connection.readTimeout = timeoutMillis
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(body.toByteArray()) }
            // Any status other than 200 throws, and the previous token and expiry stay unchanged.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("Token request failed: ${connection.responseCode}")
            }
            val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            val accessToken = json.getString("access_token")
            // A minute of margin, so a token is not used right at its expiry.
            expiresAtMillis = System.currentTimeMillis() + (json.optLong("expires_in", 300) - 60).coerceAtLeast(0) * 1000
            // With expires_in 3600, the token is reused for 3540 s. Without expires_in, the
            // default of 300 gives 240 s. Any value of 60 or less gives 0, so the next call
            // fetches again.
            token = accessToken
            return accessToken
        } finally {
            // Runs on every exit path, including the exceptions from the status check and from
            // JSON parsing.
            connection.disconnect()
        }
    }

    @Synchronized
    override fun invalidate() {
        // expiresAtMillis is left as it is, because getToken checks for a null token first.
        token = null
    }
}
