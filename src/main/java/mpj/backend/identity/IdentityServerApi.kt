package mpj.backend.identity

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import mpj.network.models.LoginModel
import mpj.network.models.UserInfoModel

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

    /**
     * Signs a user in with the password grant; the reply carries the user's own access token.
     */
    suspend fun login(username: String, password: String) = httpClient
        .post("connect/token") {
            setBody(
                FormDataContent(
                    Parameters.build {
                        append("client_id", config.clientId)
                        append("client_secret", config.clientSecret)
                        append("grant_type", "password")
                        append("username", username)
                        append("password", password)
                    }
                )
            )
        }
        .body<LoginModel>()

    /**
     * Has a password reset link mailed to the account of [email]; the identity server answers the
     * same whether or not such an account exists.
     */
    suspend fun requestPasswordReset(email: String, country: String, language: String) {
        httpClient.post("account/password-reset") {
            setBody(
                FormDataContent(
                    Parameters.build {
                        append("client_id", config.clientId)
                        append("email", email)
                        append("country", country)
                        append("language", language)
                    }
                )
            )
        }
    }

    /**
     * The signed-in user's account, read with that user's token rather than the app's.
     */
    suspend fun getUserInfo(accessToken: String) = httpClient
        .get("connect/userinfo") { bearerAuth(accessToken) }
        .body<UserInfoModel>()
}
