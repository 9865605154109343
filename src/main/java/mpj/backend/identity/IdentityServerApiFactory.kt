package mpj.backend.identity

import mpj.backend.internal.provideIdentityServerHttpClient

/**
 * Builds the identity server API over its own HTTP client; log receives the client's log lines.
 */
public object IdentityServerApiFactory {
    public fun create(
        identityServerConfig: IdentityServerConfig,
        log: (String, String) -> Unit,
    ): IdentityServerApi = IdentityServerApi(
        httpClient = provideIdentityServerHttpClient(identityServerConfig, log),
        config = identityServerConfig,
    )
}
