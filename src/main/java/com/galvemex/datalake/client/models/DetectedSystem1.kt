/*
 * Has the same fields and JSON keys as DetectedSystem, Answer and Options, but is a separate type.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without an OptionsSystem serializer in the SerializersModule, serializing either field throws;
 * both fields default to null.
 */
@Serializable
public data class DetectedSystem1(
    @Contextual
    @SerialName("Answer")
    public val answer: OptionsSystem? = null,
    @SerialName("Options")
    public val options: List<@Contextual OptionsSystem>? = null,
)
