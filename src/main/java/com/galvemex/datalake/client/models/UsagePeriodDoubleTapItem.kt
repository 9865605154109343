/*
 * Pairs a usage-period sequence number with its double-tap payload, which kotlinx.serialization
 * maps to capitalized JSON keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is missing.
 */
@Serializable
data class UsagePeriodDoubleTapItem @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class) @JvmOverloads constructor(
    @SerialName("UsagePeriodSequenceNumber")
    public val usagePeriodSequenceNumber: Int,
    @SerialName("UsagePeriodDoubleTap")
    public val usagePeriodDoubleTap: UsagePeriodDoubleTapItemUsagePeriodDoubleTap,
)
