/*
 * Mirrors the answer, options and millisecond duration record under the same keys, with every
 * field nullable.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * OptionsHeadphone values are contextual, so the serializers module in use must supply their
 * serializer.
 */
@Serializable
public data class Phones1(
    @Contextual
    @SerialName("Answer")
    public val answer: OptionsHeadphone? = null,
    @SerialName("Options")
    public val options: List<@Contextual OptionsHeadphone>? = null,
    @SerialName("DurationInMilliseconds")
    public val durationInMilliseconds: Int? = null,
)
