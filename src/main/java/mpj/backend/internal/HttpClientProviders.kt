/*
 * Builds two OkHttp-backed Ktor clients, one for the identity server and one for the API server,
 * on a shared plugin setup with JSON decoding, full logging with credential headers masked, a user
 * agent and retries. Each client tags its messages before passing them to the caller's log
 * function. The API client also adds a default apikey header and bearer auth, fetching the token
 * from the caller's suspend getAccessToken.
 */
package mpj.backend.internal

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import mpj.backend.api.ApiServerConfig
import mpj.backend.identity.IdentityServerConfig

public fun provideIdentityServerHttpClient(
    identityServerConfig: IdentityServerConfig,
    log: (String, String) -> Unit,
): HttpClient = HttpClient(OkHttp) {
    installPlugins(
        logMessage = { log("IdentityHttpClient", it) },
        userAgent = identityServerConfig.userAgent,
    )

    install(DefaultRequest) {
        url(identityServerConfig.baseUrl)
    }
}

public fun provideApiServerHttpClient(
    apiServerConfig: ApiServerConfig,
    log: (String, String) -> Unit,
    getAccessToken: suspend () -> String
): HttpClient = HttpClient(engineFactory = OkHttp) {
    installPlugins(
        logMessage = { log("ImageAssetsHttpClient", it) },
        userAgent = apiServerConfig.userAgent,
    )

    install(Auth) {
        bearer {
             // Loading and refreshing both call getAccessToken again; on a null result the request
             // goes out without an Authorization header, or the refresh gives up.
             loadTokens {
                log("ImageAssetsHttpClient", "----------loadToken-----------")
                getBearerToken(getAccessToken)
             }
             refreshTokens {
                log("ImageAssetsHttpClient", "----------refreshToken-----------")
                getBearerToken(getAccessToken)
             }
        }
    }

    install(DefaultRequest) {
        url(apiServerConfig.baseUrl)
        // Masked in log output by the sanitizeHeader rule below.
        header("apikey", apiServerConfig.apiKey)
    }
}

private fun HttpClientConfig<*>.installPlugins(
    logMessage: (String) -> Unit,
    userAgent: String
) {
    // Non-2xx responses throw instead of returning, so callers must catch them.
    expectSuccess = true

    install(ContentNegotiation) {
        json(
            Json {
                // Decoding tolerates loose JSON and extra fields; prettyPrint affects only encoded
                // output.
                isLenient = true
                prettyPrint = true
                ignoreUnknownKeys = true
            }
        )
    }

    install(Logging) {
        // ALL logs headers and bodies, which is why the two credential headers are masked.
        level = LogLevel.ALL
        logger = object : Logger {
            override fun log(message: String) {
                logMessage(message)
            }
        }
        sanitizeHeader { header ->
            header.equals(HttpHeaders.Authorization, ignoreCase = true) ||
                header.equals("apikey", ignoreCase = true)
        }
    }

    install(UserAgent) {
        agent = userAgent
    }

    install(HttpRequestRetry) {
        // Three retries allow up to four attempts per request.
        maxRetries = 3
    }
}

// Wraps the access token without a refresh token; any failure yields null.
private suspend fun getBearerToken(
    getAccessToken: (suspend () -> String)
) = try {
    getAccessToken().let { BearerTokens(it, "") }
} catch (e: Throwable) { null }
