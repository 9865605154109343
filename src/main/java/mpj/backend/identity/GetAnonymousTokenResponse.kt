package mpj.backend.identity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Token reply of connect/token; keys are snake_case in JSON.
 */
@Serializable
public data class GetAnonymousTokenResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("expires_in") val expiresIn: Int,
    @SerialName("token_type") val tokenType: String,
    @SerialName("scope") val scope: String? = null,
)
