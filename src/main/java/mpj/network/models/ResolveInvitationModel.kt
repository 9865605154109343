/*
 * Serializable pair holding a subscriptionId and its signedSubscriptionId, both strings under
 * identically named JSON keys.
 */
package mpj.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResolveInvitationModel(
    @SerialName("subscriptionId") val subscriptionId: String,
    @SerialName("signedSubscriptionId") val signedSubscriptionId: String
)
