/*
 * Immutable SDK settings: service URLs, API key, client id, secret, scope and user agent.
 */
package mpj.msdk.impl

data class MsdkConfig(
    val apiKey: String,
    val rendezvousServerUrl: String,
    val signalingUrl: String,
    val fittingStateUrl: String,
    val clientId: String,
    val clientSecret: String,
    val scope: String,
    val tokenServerUrl: String,
    val userAgent: UserAgent,
)
