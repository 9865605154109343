/*
 * Holds a one-to-ten rating answer, an option list and a duration in milliseconds; all fields
 * default to null, and ratings need a contextually registered serializer.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverallRating(
    @Contextual @SerialName(value = "Answer")
    val answer: OptionsOneToTenRating? = null,
    @SerialName(value = "Options")
    val options: List<@Contextual OptionsOneToTenRating>? = null,
    @SerialName(value = "DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)
