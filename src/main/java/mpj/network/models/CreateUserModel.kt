package mpj.network.models

import sb.b_2

/**
 * All six fields are required, non-null Strings. Equality compares every field.
 */
data class CreateUserModel(
    @b_2("email") val email: String,
    @b_2("firstName") val firstName: String,
    @b_2("lastName") val lastName: String,
    @b_2("password") val password: String,
    @b_2("username") val username: String,
    @b_2("country") val country: String
)
