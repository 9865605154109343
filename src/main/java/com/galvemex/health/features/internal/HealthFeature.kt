/*
 * Lists each device log feature with the rolling-log group whose sequence numbers it shares. It
 * also maps features that hold metric values to their MetricType and marks the service features
 * that hold none. The six entries of serviceFeatures are exactly the six that fall to the throwing
 * else in toMetricType; the other eight each map to one metric.
 */
package com.galvemex.health.features.internal

import com.galvemex.health.MetricType

/**
 * The device logs the health component reads, grouped by the rolling log they belong to.
 */
enum class HealthFeature(val group: HealthFeatureGroup) {
    /**
     * CHARGING_PERIODS is the only feature of its group.
     */
    CHARGING_PERIODS(HealthFeatureGroup.CHARGING_PERIODS),
    /**
     * USAGE_PERIODS maps to USAGE_TIME, while its three group siblings below are service features.
     */
    USAGE_PERIODS(HealthFeatureGroup.USAGE_PERIODS),
    USAGE_PERIODS_BOOT_TIME(HealthFeatureGroup.USAGE_PERIODS),
    USAGE_PERIODS_DOUBLE_TAP_STATS(HealthFeatureGroup.USAGE_PERIODS),
    USAGE_PERIODS_EXERCISE_MINUTES(HealthFeatureGroup.USAGE_PERIODS),
    /**
     * INTERVAL_LOGGING is the group's base feature and has no metric; the six after it each have
     * one.
     */
    INTERVAL_LOGGING(HealthFeatureGroup.INTERVAL_LOGGING),
    INTERVAL_LOGGING_STEP_COUNT(HealthFeatureGroup.INTERVAL_LOGGING),
    INTERVAL_LOGGING_DISTANCE(HealthFeatureGroup.INTERVAL_LOGGING),
    INTERVAL_LOGGING_STREAMING_TIME(HealthFeatureGroup.INTERVAL_LOGGING),
    INTERVAL_LOGGING_AMBIENT_TIME(HealthFeatureGroup.INTERVAL_LOGGING),
    INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME(HealthFeatureGroup.INTERVAL_LOGGING),
    INTERVAL_LOGGING_ENERGY(HealthFeatureGroup.INTERVAL_LOGGING),
    /**
     * HEART_RATE_LOGGING and TEMPERATURE_LOGGING share HR_LOGGING; only heart rate has a metric.
     */
    HEART_RATE_LOGGING(HealthFeatureGroup.HR_LOGGING),
    TEMPERATURE_LOGGING(HealthFeatureGroup.HR_LOGGING);

    /**
     * The metric whose values this log holds. Service features carry no metric of their own.
     */
    fun toMetricType(): MetricType = when (this) {
        USAGE_PERIODS -> MetricType.USAGE_TIME
        INTERVAL_LOGGING_STEP_COUNT -> MetricType.STEP_COUNT
        INTERVAL_LOGGING_DISTANCE -> MetricType.DISTANCE
        INTERVAL_LOGGING_STREAMING_TIME -> MetricType.STREAMING_TIME
        INTERVAL_LOGGING_AMBIENT_TIME -> MetricType.AMBIENT_TIME
        INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME -> MetricType.ACTIVITY_LEVEL_TIME
        INTERVAL_LOGGING_ENERGY -> MetricType.ENERGY
        HEART_RATE_LOGGING -> MetricType.HEART_RATE
        else -> throw IllegalArgumentException("$this is a service feature without a metric")
    }

    internal companion object {
        /**
         * A getter, so each access builds a new set from values().
         */
        val asSet: Set<HealthFeature>
            get() = values().toSet()

        /**
         * Logs that other logs depend on (time, charging) or that only feed analytics.
         */
        val serviceFeatures: Set<HealthFeature> = setOf(
            CHARGING_PERIODS,
            USAGE_PERIODS_BOOT_TIME,
            USAGE_PERIODS_DOUBLE_TAP_STATS,
            USAGE_PERIODS_EXERCISE_MINUTES,
            INTERVAL_LOGGING,
            TEMPERATURE_LOGGING,
        )
    }
}
