package mpj.network.models

import sb.b_2

/**
 * The property scope is tagged "grant_type", not "scope" as in LoginModel.
 */
data class RidTokenModel(
    @b_2("access_token") val accessToken: String,
    @b_2("expires_in") val expiresIn: Int,
    @b_2("token_type") val tokenType: String,
    @b_2("grant_type") val scope: String
)
