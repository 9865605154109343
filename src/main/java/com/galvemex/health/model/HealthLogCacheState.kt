package com.galvemex.health.model

import com.galvemex.health.MetricType
import com.galvemex.health.utils.datetime.Interval
import java.util.UUID

/**
 * Records that the logs of one metric from one source and device are stored for [interval].
 */
data class HealthLogCacheState(
    val id: String,
    val deviceSerial: String,
    val source: Source,
    val type: MetricType,
    val interval: Interval,
) {
    companion object {
        fun create(
            deviceSerial: String,
            source: Source,
            metricType: MetricType,
            interval: Interval,
        ): HealthLogCacheState = HealthLogCacheState(
            id = UUID.randomUUID().toString(),
            deviceSerial = deviceSerial,
            source = source,
            type = metricType,
            interval = interval,
        )
    }
}

/**
 * Merges states of the same device, source and metric whose intervals overlap or touch into one
 * state spanning them, ordered by start. A state that merges with nothing is kept as it is.
 */
fun List<HealthLogCacheState>.combined(): List<HealthLogCacheState> =
    groupBy { Triple(it.deviceSerial, it.source, it.type) }
        .values
        .flatMap { states ->
            val merged = mutableListOf<HealthLogCacheState>()
            states.sortedBy { it.interval.start }.forEach { state ->
                val last = merged.lastOrNull()
                if (last != null && last.interval.isConnected(state.interval)) {
                    if (state.interval.end > last.interval.end) {
                        merged[merged.lastIndex] = HealthLogCacheState.create(
                            last.deviceSerial, last.source, last.type, Interval(last.interval.start, state.interval.end)
                        )
                    }
                } else {
                    merged += state
                }
            }
            merged
        }
        .sortedBy { it.interval.start }
