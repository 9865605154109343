/*
 * Holds a gain level's current and default decimal values, read and written by
 * kotlinx.serialization under the keys Value and Default.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both BigDecimal fields need a contextual serializer registered at runtime, and each becomes null
 * when its key is absent.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationGainLevelV2010GainLevelV2(
    @SerialName("Value")
    @Contextual
    val value: BigDecimal? = null,

    @SerialName("Default")
    @Contextual
    val default: BigDecimal? = null
)
