/*
 * Lists the metrics a device can record as logs; asSet returns all entries as a new set.
 */
package com.galvemex.health.features

public enum class HealthFeatureLog {
    HEART_RATE,
    STEP_COUNT,
    DISTANCE,

    STREAMING_TIME,
    AMBIENT_TIME,
    ACTIVITY_LEVEL_TIME,
    USAGE_TIME,

    ENERGY;

    internal companion object {
        val asSet: Set<HealthFeatureLog>
            get() = values().toSet()
    }
}
