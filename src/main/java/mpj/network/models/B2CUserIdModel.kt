/*
 * Serializable wrapper carrying a single b2CUserId string under that exact JSON key.
 */
package mpj.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class B2CUserIdModel(
    @SerialName("b2CUserId") val b2CUserId: String
)
