package mpj.backend.identity

/**
 * Settings used to build the identity server HTTP client and its client-credentials request.
 */
public data class IdentityServerConfig(
    public val baseUrl: String,
    public val clientId: String,
    public val clientSecret: String,
    public val grantType: String,
    public val userAgent: String,
)
