/*
 * Holds one heart-rate record for kotlinx.serialization, mapping each PascalCase JSON key to a
 * camelCase Kotlin property through @SerialName. The nested enum limits the measurement mode to
 * four named values.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeartRateMeasurementsItemHeartRateMeasurements(
    @SerialName("BootCycleId")
    val bootCycleId: Long,
    @SerialName("StartTime")
    val startTime: Long,
    @SerialName("HeartRate")
    val heartRate: Int,
    @SerialName("QualityFactor")
    val qualityFactor: Int,
    @SerialName("MeasurementMode")
    val measurementMode: MeasurementMode,
) {
    @Serializable
    enum class MeasurementMode(val value: String) {
        @SerialName("PeriodicNormal")
        periodicNormal("PeriodicNormal"),
        @SerialName("PeriodicResting")
        periodicResting("PeriodicResting"),
        @SerialName("ExerciseMinutesAutomatic")
        exerciseMinutesAutomatic("ExerciseMinutesAutomatic"),
        @SerialName("ExerciseMinutesManual")
        exerciseMinutesManual("ExerciseMinutesManual"),
    }
}
