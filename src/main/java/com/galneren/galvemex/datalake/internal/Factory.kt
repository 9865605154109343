/*
 * Holds the data lake module's shared services. The caller must call initialize first with the
 * config, flags and database driver factory. Each dependency below is then built lazily on first
 * access and kept for reuse. The repository pulls in the API client, cache, JSON settings and time
 * formatter. The API client runs on an HTTP client whose bearer auth gets an anonymous token from
 * the identity service. Reading config or the driver factory before initialize throws, because
 * both are lateinit.
 */
package com.galneren.galvemex.datalake.internal

import com.galneren.galvemex.datalake.DataLakeConfig
import com.galneren.galvemex.datalake.internal.db.Cache
import com.galneren.galvemex.datalake.internal.db.DriverFactory
import com.galneren.galvemex.datalake.internal.dto.auth.AuthResponse
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object Factory {

    // External dependencies (must be provided during initialization)
    private lateinit var config: DataLakeConfig

    private lateinit var driverFactory: DriverFactory

    // Configuration
    private var loggingEnabled: Boolean = false

    private var debug: Boolean = false

    private var eventsEnabled: Boolean = true

    fun initialize(
        config: DataLakeConfig,
        loggingEnabled: Boolean,
        eventsEnabled: Boolean,
        debug: Boolean,
        driverFactory: DriverFactory,
    ) {
        this.config = config
        this.loggingEnabled = loggingEnabled
        this.debug = debug
        this.eventsEnabled = eventsEnabled
        this.driverFactory = driverFactory
    }

    // ==================== INTERNAL DEPENDENCIES ====================
    @Deprecated("Don't use it yet")
    internal val eventQueue: EventBuffer by lazy { EventBuffer() }

    /**
     * Lenient parsing and ignoring unknown keys let responses with extra fields still decode. The
     * same instance serves content negotiation and the repository.
     */
    val json: Json by lazy {
        Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    internal val repository: Repository by lazy {
        // The repository gets the inverse of eventsEnabled, so passing false gives true. The flag
        // is read only on first access, so a later initialize call leaves an existing repository
        // as it is.
        Repository(!eventsEnabled, dataLakeApi, cache, json, time)
    }

    private val httpClient: HttpClient by lazy {
        HttpClient(DeviceDefaults.engineFactory) {
            configureClient(this, config.userAgent)

            install(Auth) {
                bearer {
                    // Both the first load and a refresh after a 401 ask for a new token, since the
                    // refresh token is left empty.
                    loadTokens {
                        BearerTokens(getAnonymousToken(), "")
                    }

                    refreshTokens {
                        BearerTokens(getAnonymousToken(), "")
                    }
                }
            }
        }
    }

    private val dataLakeApi: DataLakeApi by lazy {
        DataLakeApi(httpClient, config, debug)
    }

    internal val cache: Cache by lazy {
        Cache(driverFactory)
    }

    val time: TimeFormatter by lazy {
        return@lazy TimeFormatter()
    }

    private fun configureClient(
        config: HttpClientConfig<HttpClientEngineConfig>,
        userAgent: String
    ) {
        // With this off, non-2xx responses don't throw, and body() tries to decode them as they
        // are.
        config.expectSuccess = false

        config.install(ContentNegotiation) {
            json(Factory.json)
        }

        // The flag is read each time a client is built, including every token request.
        if (loggingEnabled) {
            config.install(Logging) {
                level = LogLevel.ALL
                logger = Logger.ANDROID
            }
        }

        config.install(UserAgent) {
            agent = userAgent
        }
    }

    // Requests a client-credentials token from the identity service
    private suspend fun getAnonymousToken(): String {
        // The token request gets its own client without Auth, so the bearer provider isn't called
        // again while it fetches its own token.
        val authResponse: AuthResponse = HttpClient(DeviceDefaults.engineFactory) {
            configureClient(this, config.userAgent)
        }.post("${config.identityAuthUrl}/connect/token") {
            setBody(FormDataContent(Parameters.build {
                append("client_id", config.identityClientIdM2M)
                append("client_secret", config.identityClientSecretM2M)
                append("grant_type", config.identityGrantTypeM2M)
                append("scope", "")
            }))
        }.body()

        return authResponse.accessToken
    }
}
