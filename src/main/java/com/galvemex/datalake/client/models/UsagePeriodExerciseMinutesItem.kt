/*
 * Pairs a usage period sequence number with its exercise-minutes object under PascalCase JSON
 * keys. The nested type must also be serializable for kotlinx serialization to generate this
 * class's serializer.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsagePeriodExerciseMinutesItem(
  @SerialName("UsagePeriodSequenceNumber")
  val usagePeriodSequenceNumber: Int,
  @SerialName("UsagePeriodExerciseMinutes")
  val usagePeriodExerciseMinutes: UsagePeriodExerciseMinutesItemUsagePeriodExerciseMinutes,
)
