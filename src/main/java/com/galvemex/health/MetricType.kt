package com.galvemex.health

/**
 * The kinds of health data the component logs, reads and computes statistics for.
 */
enum class MetricType {
    USAGE_TIME,
    STEP_COUNT,
    HEART_RATE,
    HEART_RATE_STAT,
    ENERGY,
    DISTANCE,
    ACTIVITY_LEVEL_TIME,
    AMBIENT_TIME,
    AMBIENT_TIME_STATISTICS,
    STREAMING_TIME,
}

/**
 * Whether logged values of this type may be cut to a part of their interval with a proportional
 * value. Heart rate values are samples, not amounts, so they are never scaled.
 */
val MetricType.isCropable: Boolean
    get() = this != MetricType.HEART_RATE && this != MetricType.HEART_RATE_STAT
