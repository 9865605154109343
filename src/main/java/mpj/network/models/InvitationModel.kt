/*
 * Serializable pair of subscriptionId and createdOn, both kept as raw strings with no date parsing
 * here.
 */
package mpj.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvitationModel(
    @SerialName("subscriptionId") val subscriptionId: String,
    @SerialName("createdOn") val createdOn: String
)
