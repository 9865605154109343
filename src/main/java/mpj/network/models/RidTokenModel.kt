/*
 * Serializable token response that maps snake_case JSON keys onto camelCase properties, with
 * expires_in decoded as an Int.
 */
package mpj.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property named scope is read from the JSON key grant_type, not from a scope key.
 */
@Serializable
data class RidTokenModel(
    @SerialName("access_token") val accessToken: String,
    @SerialName("expires_in") val expiresIn: Int,
    @SerialName("token_type") val tokenType: String,
    @SerialName("grant_type") val scope: String
)
