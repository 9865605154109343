package mpj.network.models

import sb.b_2

/**
 * Pairs subscriptionId with signedSubscriptionId. Both are required, non-null Strings.
 */
data class ResolveInvitationModel(
    @b_2("subscriptionId") val subscriptionId: String,
    @b_2("signedSubscriptionId") val signedSubscriptionId: String
)
