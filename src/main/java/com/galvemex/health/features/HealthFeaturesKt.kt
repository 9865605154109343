/*
 * Checks whether a set of live or log features covers a given MetricType. Each function maps the
 * type to the matching enum entry and then tests membership. The JvmName annotation fixes the
 * class name Java callers use for these functions.
 */
@file:JvmName("HealthFeaturesKt")

package com.galvemex.health.features

import com.galvemex.health.MetricType

internal fun Set<HealthFeatureLive>.containsLiveFeature(type: MetricType): Boolean {
    // Metric types without a live counterpart return false at once, without a lookup. Here it is
    // AMBIENT_TIME_STATISTICS that maps to the live AMBIENT_TIME entry.
    val liveFeature = when (type) {
        MetricType.USAGE_TIME -> HealthFeatureLive.USAGE_TIME
        MetricType.STEP_COUNT -> HealthFeatureLive.STEP_COUNT
        MetricType.HEART_RATE -> HealthFeatureLive.HEART_RATE
        MetricType.ENERGY -> HealthFeatureLive.ENERGY
        MetricType.DISTANCE -> HealthFeatureLive.DISTANCE
        MetricType.ACTIVITY_LEVEL_TIME -> HealthFeatureLive.ACTIVITY_LEVEL_TIME
        MetricType.AMBIENT_TIME_STATISTICS -> HealthFeatureLive.AMBIENT_TIME
        MetricType.STREAMING_TIME -> HealthFeatureLive.STREAMING_TIME
        else -> return false
    }
    return contains(liveFeature)
}

public fun Set<HealthFeatureLog>.containsLogFeature(type: MetricType): Boolean {
    // For example, HEART_RATE becomes HealthFeatureLog.HEART_RATE, and the result is whether the
    // set holds that entry. Any unmapped type gives false.
    val logFeature = when (type) {
        MetricType.USAGE_TIME -> HealthFeatureLog.USAGE_TIME
        MetricType.STEP_COUNT -> HealthFeatureLog.STEP_COUNT
        MetricType.HEART_RATE -> HealthFeatureLog.HEART_RATE
        MetricType.ENERGY -> HealthFeatureLog.ENERGY
        MetricType.DISTANCE -> HealthFeatureLog.DISTANCE
        MetricType.STREAMING_TIME -> HealthFeatureLog.STREAMING_TIME
        MetricType.ACTIVITY_LEVEL_TIME -> HealthFeatureLog.ACTIVITY_LEVEL_TIME
        MetricType.AMBIENT_TIME -> HealthFeatureLog.AMBIENT_TIME
        else -> return false
    }
    return contains(logFeature)
}
