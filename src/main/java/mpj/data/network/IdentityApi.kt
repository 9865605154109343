/*
 * Fetches an anonymous machine-to-machine token by posting the configured client credentials to
 * the identity token endpoint.
 */
package mpj.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters

class IdentityApi(
    private val httpClient: HttpClient,
    private val config: ClientConfig
) {

    suspend fun getAnonymousToken(): M2MTokenResponse {
        // Sends the three config values as a URL-encoded form POST and deserializes the reply body
        // into M2MTokenResponse.
        return httpClient.submitForm(
            url = "connect/token",
            formParameters = parameters {
                append("client_id", config.clientId)
                append("client_secret", config.clientSecret)
                append("grant_type", config.grantType)
            }
        ).body()
    }
}
