/*
 * Holds one serialized answer, its options and a duration in milliseconds, read from and written
 * to PascalCase keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a record missing any key still decodes.
 */
@Serializable
public data class Phones(
    @Contextual
    @SerialName("Answer")
    public val answer: OptionsHeadphone? = null,
    @SerialName("Options")
    public val options: List<@Contextual OptionsHeadphone>? = null,
    @SerialName("DurationInMilliseconds")
    public val durationInMilliseconds: Int? = null,
)
