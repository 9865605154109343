package mpj.network.models

import sb.b_2

/**
 * Holds a single required, non-null String. As a data class, two instances are equal when their
 * b2CUserId values match.
 */
data class B2CUserIdModel(
    @b_2("b2CUserId") val b2CUserId: String
)
