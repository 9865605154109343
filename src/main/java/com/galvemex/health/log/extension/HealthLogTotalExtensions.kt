/*
 * Totals for HealthLog items: numeric adds item values with +, totalBy and totalByDouble add a
 * selected number from each value, and totalDuration adds the items' declared durations.
 */
package com.galvemex.health.log.extension

import com.galvemex.health.MetricType
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

private const val INT_ZERO_DURATION = 0

fun <T : HealthValue<T>> HealthLog<T>.numeric(metricType: MetricType): T {
    // An empty log yields defaultItem(metricType), which throws for metric types without a
    // default; otherwise values are added left to right.
    return if (items.isEmpty()) {
        defaultItem(metricType)
    } else {
        items.map { it.value }.reduce { acc, v -> acc + v }
    }
}

fun <T : HealthValue<T>> List<HealthLog.Item<T>>.numeric(metricType: MetricType): T {
    return HealthLog(this).numeric(metricType)
}

fun <T : HealthValue<T>> HealthLog<T>.totalBy(selector: (T) -> Int): Int {
    // Starts from 0, so an empty log totals 0.
    return items.fold(0) { sum, item ->
        sum + selector(item.value)
    }
}

fun <T : HealthValue<T>> HealthLog<T>.totalByDouble(selector: (T) -> Double): Double {
    return items.fold(0.0) { sum, item ->
        sum + selector(item.value)
    }
}


fun <T : HealthValue<T>> List<HealthLog.Item<T>>.totalDuration(): Int {
    return if (this.isEmpty()) {
        // reduce throws on an empty list, so that case returns 0 first.
        INT_ZERO_DURATION
    } else {
        return this.map { it.context.interval.duration }.reduce { acc, v -> acc + v }
    }
}
