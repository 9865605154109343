package mpj.network.models

import sb.b_2

/**
 * The annotation strings are snake_case while the properties are camelCase. expiresIn is an Int.
 */
data class LoginModel(
    @b_2("access_token") val accessToken: String,
    @b_2("expires_in") val expiresIn: Int,
    @b_2("scope") val scope: String
)
