/*
 * Deserializes an auth JSON reply, mapping snake_case keys such as access_token onto fields; all
 * four keys are required.
 */
package com.galneren.galvemex.datalake.internal.dto.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class AuthResponse(
    @JvmField @SerialName("access_token") val accessToken: String,
    @JvmField @SerialName("expires_in") val expiresIn: Int,
    @JvmField @SerialName("token_type") val tokenType: String,
    @JvmField @SerialName("scope") val scope: String
)
