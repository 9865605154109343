/*
 * Holds four integer counts, split into moderate or vigorous and automatic or manual, serialized
 * under the capitalized names in each @SerialName.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field is nullable or has a default, so decoding fails when any of the four keys is missing.
 */
@Serializable
data class UsagePeriodExerciseMinutesItemUsagePeriodExerciseMinutes(
    @SerialName("ModerateAutomatic") val moderateAutomatic: Int,
    @SerialName("ModerateManual") val moderateManual: Int,
    @SerialName("VigorousAutomatic") val vigorousAutomatic: Int,
    @SerialName("VigorousManual") val vigorousManual: Int
)
