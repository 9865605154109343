/*
 * Declares three serializable answers whose wire string is shared by SerialName and toString. The
 * companion's encode and decode convert between enum instances and those strings for callers
 * holding untyped values.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HearingIssuesQuestionAnswer(val value: String) {
    @SerialName("NO")
    nO("NO"),
    @SerialName("NOT_SURE")
    nOTSURE("NOT_SURE"),
    @SerialName("YES")
    yES("YES");

    override fun toString(): String = value

    companion object {
        fun encode(`data`: Any?): String? =
            if (`data` is HearingIssuesQuestionAnswer) `data`.toString() else null

        fun decode(`data`: Any?): HearingIssuesQuestionAnswer? {
            if (`data` == null) {
                return null
            }
            // Matches the instance itself or its value, ignoring case
            return values().firstOrNull {
              // Because toString returns value, both sides are compared as lowercased wire
              // strings, so "Not_Sure" decodes to nOTSURE, and anything unmatched returns null.
              `data` == it ||
                it.toString().lowercase() == `data`.toString().lowercase()
            }
        }
    }
}
