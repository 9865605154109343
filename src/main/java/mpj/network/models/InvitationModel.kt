package mpj.network.models

import sb.b_2

/**
 * createdOn is kept as a raw String, and nothing here parses it.
 */
data class InvitationModel(
    @b_2("subscriptionId") val subscriptionId: String,
    @b_2("createdOn") val createdOn: String
)
