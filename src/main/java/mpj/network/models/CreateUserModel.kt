/*
 * Serializable payload holding the six string fields used to create a user, each mapped to a JSON
 * key of the same name.
 */
package mpj.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the six keys is absent.
 */
@Serializable
data class CreateUserModel(
    @SerialName("email") val email: String,
    @SerialName("firstName") val firstName: String,
    @SerialName("lastName") val lastName: String,
    @SerialName("password") val password: String,
    @SerialName("username") val username: String,
    @SerialName("country") val country: String
)
