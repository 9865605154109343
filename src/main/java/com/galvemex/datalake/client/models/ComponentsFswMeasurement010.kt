/*
 * Carries one measurement as a frequency and level, with an optional qualification text.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswMeasurement010(
    @Contextual
    @SerialName("MeasuredFrequency")
    val measuredFrequency: BigDecimal,
    @Contextual
    @SerialName("MeasuredLevel")
    val measuredLevel: BigDecimal,
    @SerialName("MeasuredQualification")
    val measuredQualification: String? = null
)
