/*
 * Serializable wrapper for a required "AudiogramFR11" list of BigDecimal values, which need a
 * contextual serializer registered in the serializers module.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsAudiogramsFR11010(
    @SerialName(value = "AudiogramFR11") val audiogramFR11: List<@Contextual BigDecimal>
)
