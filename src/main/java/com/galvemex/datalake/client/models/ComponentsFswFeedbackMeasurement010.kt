/*
 * Holds one indexed measured level with its qualification text, mapped to PascalCase JSON keys.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields are required; measuredLevel needs a contextual BigDecimal serializer.
 */
@Serializable
data class ComponentsFswFeedbackMeasurement010(
    @SerialName("Index")
    val index: Int,
    @SerialName("MeasuredLevel")
    @Contextual
    val measuredLevel: BigDecimal,
    @SerialName("MeasuredQualification")
    val measuredQualification: String,
)
