package mpj.backend.identity

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters

class IdentityServerApi(
    private val httpClient: HttpClient,
    private val config: IdentityServerConfig,
) {
    suspend fun getAnonymousToken() = httpClient
        .post("connect/token") {
            // The body goes as application/x-www-form-urlencoded, and all three values come from
            // config, so this request carries no user credentials.
            setBody(
                FormDataContent(
                    Parameters.build {
                        append("client_id", config.clientId)
                        append("client_secret", config.clientSecret)
                        append("grant_type", config.grantType)
                    }
                )
            )
        }
        .body<GetAnonymousTokenResponse>()
}
