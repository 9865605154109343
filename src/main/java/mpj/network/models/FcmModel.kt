/*
 * Serializable wrapper carrying one fcmToken string under the JSON key fcmToken.
 */
package mpj.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FcmModel(
    @SerialName("fcmToken") val fcmToken: String
)
