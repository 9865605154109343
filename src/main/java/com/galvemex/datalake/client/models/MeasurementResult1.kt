/*
 * Holds one measurement result decoded by kotlinx.serialization, mapping PascalCase JSON keys to
 * Kotlin properties.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode as null; the two contextual types need
 * serializers registered in the Json module.
 */
@Serializable
data class MeasurementResult1(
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
