/*
 * Holds a JSON-mapped age answer, the offered options and a duration in milliseconds, each
 * nullable so missing keys decode as null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class Age(
    @Contextual
    @SerialName("Answer")
    val answer: OptionsAgeRange? = null,

    @SerialName("Options")
    val options: List<@Contextual OptionsAgeRange>? = null,

    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)
