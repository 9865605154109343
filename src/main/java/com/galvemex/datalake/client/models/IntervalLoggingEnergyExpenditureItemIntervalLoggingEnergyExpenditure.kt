/*
 * Holds the four integer values of one logged energy expenditure interval, nested in the interval
 * item beside its sequence number.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present when decoding.
 */
@Serializable
public data class IntervalLoggingEnergyExpenditureItemIntervalLoggingEnergyExpenditure(
    @SerialName("Normal")
    val normal: Int,
    @SerialName("ExerciseMinutesAutomatic")
    val exerciseMinutesAutomatic: Int,
    @SerialName("ExerciseMinutesManual")
    val exerciseMinutesManual: Int,
    @SerialName("BasalMetabolicRate")
    val basalMetabolicRate: Int,
)
