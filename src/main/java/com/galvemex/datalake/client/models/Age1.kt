/*
 * Declares the same three nullable fields and JSON keys as Age, so the same JSON fits either
 * class.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * A missing key gets its null default, and encoding the options needs a contextual OptionsAgeRange
 * serializer.
 */
@Serializable
data class Age1(
    @Contextual
    @SerialName("Answer")
    val answer: OptionsAgeRange? = null,

    @SerialName("Options")
    val options: List<@Contextual OptionsAgeRange>? = null,

    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)
