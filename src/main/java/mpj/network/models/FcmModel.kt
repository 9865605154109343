package mpj.network.models

import sb.b_2

/**
 * Wraps one fcmToken String. Two instances are equal when their tokens match.
 */
data class FcmModel(
    @b_2("fcmToken") val fcmToken: String
)
