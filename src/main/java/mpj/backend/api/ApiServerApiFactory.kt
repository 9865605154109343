package mpj.backend.api

import mpj.backend.internal.provideApiServerHttpClient

/**
 * The log and token callbacks are passed to the HTTP client behind the returned API.
 */
public fun createApiServerApi(
    config: ApiServerConfig,
    log: (String, String) -> Unit,
    getAccessToken: suspend () -> String?,
): ApiServerApi = ApiServerApi(
    httpClient = provideApiServerHttpClient(
        config = config,
        log = log,
        getAccessToken = getAccessToken,
    ),
)
