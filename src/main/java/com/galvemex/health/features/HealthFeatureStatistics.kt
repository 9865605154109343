/*
 * Lists the metrics offered as statistics; asSet returns all entries as a set.
 */
package com.galvemex.health.features

public enum class HealthFeatureStatistics {
    USAGE_TIME,
    STEP_COUNT,
    HEART_RATE,
    ENERGY,
    DISTANCE;

    internal companion object {
        val asSet: Set<HealthFeatureStatistics>
            get() = values().toSet()
    }
}
