/*
 * Carries a count and a Long accumulated latency, which kotlinx serialization maps to the JSON
 * keys Count and AccumulatedLatency.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsagePeriodDoubleTapItemUsagePeriodDoubleTap(
  @SerialName("Count")
  val count: Int,
  @SerialName("AccumulatedLatency")
  val accumulatedLatency: Long,
)
