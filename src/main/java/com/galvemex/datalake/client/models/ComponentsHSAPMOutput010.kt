/*
 * Holds one prediction output decoded by kotlinx.serialization, with optional left and right
 * result blocks and two Boolean flags.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ApmVersion and MaxPposterior become null when their keys are absent, while both Boolean flags
 * have no default and must be present.
 */
@Serializable
data class ComponentsHSAPMOutput010(
    @SerialName("Left")
    val left: ComponentsHSResultsDbHL010?,
    @SerialName("Right")
    val right: ComponentsHSResultsDbHL010?,
    @SerialName("LowMaxPPosterior")
    val lowMaxPPosterior: Boolean,
    @SerialName("LargeMaxAsymmetry")
    val largeMaxAsymmetry: Boolean,
    @SerialName("ApmVersion")
    val apmVersion: String? = null,
    @SerialName("MaxPposterior")
    val maxPposterior: Double? = null,
)
