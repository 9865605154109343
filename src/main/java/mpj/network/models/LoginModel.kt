/*
 * Serializable token response that maps the snake_case JSON keys access_token, expires_in and
 * scope onto camelCase properties, with expires_in decoded as an Int.
 */
package mpj.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginModel(
    @SerialName("access_token") val accessToken: String,
    @SerialName("expires_in") val expiresIn: Int,
    @SerialName("scope") val scope: String
)
