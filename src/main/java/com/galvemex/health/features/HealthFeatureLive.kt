/*
 * Lists the metrics a device can report live and maps each one back to its MetricType.
 */
package com.galvemex.health.features

import com.galvemex.health.MetricType

public enum class HealthFeatureLive {
    USAGE_TIME,
    STEP_COUNT,
    HEART_RATE,
    ENERGY,
    DISTANCE,

    ACTIVITY_LEVEL_TIME,
    AMBIENT_TIME,
    STREAMING_TIME;

    internal companion object {
        /**
         * Built anew from values() on each read, so every caller gets its own set.
         */
        val asSet: Set<HealthFeatureLive>
            get() = values().toSet()
    }

    /**
     * The when is exhaustive, so adding an enum entry requires adding its mapping here.
     */
    fun toMetricType() =
        when (this) {
            USAGE_TIME -> MetricType.USAGE_TIME
            STEP_COUNT -> MetricType.STEP_COUNT
            HEART_RATE -> MetricType.HEART_RATE
            ENERGY -> MetricType.ENERGY
            DISTANCE -> MetricType.DISTANCE
            ACTIVITY_LEVEL_TIME -> MetricType.ACTIVITY_LEVEL_TIME
            AMBIENT_TIME -> MetricType.AMBIENT_TIME
            STREAMING_TIME -> MetricType.STREAMING_TIME
        }
}
