/*
 * Pairs a sequence number with a nested UsagePeriodTimeItemUsagePeriodTime value, and both are
 * required when decoding.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nested type must itself be serializable for this annotation to compile.
 */
@Serializable
data class UsagePeriodTimeItem(
    @SerialName("UsagePeriodSequenceNumber") val usagePeriodSequenceNumber: Int,
    @SerialName("UsagePeriodTime") val usagePeriodTime: UsagePeriodTimeItemUsagePeriodTime
)
