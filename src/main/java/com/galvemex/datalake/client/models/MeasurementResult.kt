/*
 * Holds one measurement result read from PascalCase JSON keys: a level in dB full scale, a status,
 * a noise-masked flag, a sequence of volume operations and a duration in milliseconds.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that leaves out any key still decodes.
 */
@Serializable
data class MeasurementResult(
    @SerialName("DbFullScale")
    val dbFullScale: Double? = null,

    @Contextual
    @SerialName("MeasurementStatus")
    val measurementStatus: OptionsMeasurementStatus? = null,

    @SerialName("NoiseMasked")
    val noiseMasked: Boolean? = null,

    @SerialName("VolumeOperationsSequence")
    val volumeOperationsSequence: List<@Contextual VolumeOperation>? = null,

    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null,
)
