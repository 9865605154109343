/*
 * Builds ApiServerApi on an HTTP client made from the config, the log function and the token
 * supplier.
 */
package mpj.backend.api

import mpj.backend.internal.provideApiServerHttpClient

public fun createApiServerApi(
    config: ApiServerConfig,
    log: (String, String) -> Unit,
    getAccessToken: suspend () -> String,
): ApiServerApi = ApiServerApi(
    httpClient = provideApiServerHttpClient(
        apiServerConfig = config,
        log = log,
        getAccessToken = getAccessToken,
    ),
)

/**
 * The factory form the data layer calls; accessTokenProvider supplies the bearer token.
 */
public object ApiServerApiFactory {
    // Hands its arguments unchanged to createApiServerApi; accessTokenProvider becomes its
    // getAccessToken.
    public fun create(
        apiServerConfig: ApiServerConfig,
        log: (String, String) -> Unit,
        accessTokenProvider: suspend () -> String,
    ): ApiServerApi = createApiServerApi(apiServerConfig, log, accessTokenProvider)
}
