/*
 * Holds one validation record read and written with kotlinx.serialization under capitalized keys;
 * Phones and System are required, while the four measurement entries may be absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent optional keys decode to null, and a missing Phones or System key makes decoding fail.
 */
@Serializable
data class ComponentsHSMeasurementsValidation010(
    @SerialName(value = "Phones") val phones: Phones,
    @SerialName(value = "System") val system: DetectedSystem,
    @SerialName(value = "Both") val both: Measurement? = null,
    @SerialName(value = "Left") val left: Measurement? = null,
    @SerialName(value = "Right") val right: Measurement? = null,
    @SerialName(value = "BroadbandSound") val broadbandSound: MeasurementBroadbandSound? = null
)
