/*
 * Settings for the HTTP client: base address, API key and user agent.
 */
package mpj.backend.api

public data class ApiServerConfig(
    public val baseUrl: String,
    public val apiKey: String,
    public val userAgent: String,
)
