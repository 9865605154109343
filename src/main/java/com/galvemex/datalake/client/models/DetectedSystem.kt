/*
 * Pairs a chosen OptionsSystem (Answer) with its candidate list (Options); keys absent from the
 * input decode as null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Contextual fields need an OptionsSystem serializer registered in the format's
 * SerializersModule.
 */
@Serializable
public data class DetectedSystem(
    @Contextual
    @SerialName("Answer")
    public val answer: OptionsSystem? = null,
    @SerialName("Options")
    public val options: List<@Contextual OptionsSystem>? = null,
)
