package com.galvemex.mobilesdk.services.health

/**
 * Metrics that can be observed live.
 */
enum class HealthLiveValuesMetric {
    STEP_COUNT,
    USAGE_TIME,
    DISTANCE,
    HEART_RATE,
    ENERGY,
    ACTIVITY_LEVEL_TIME,
    AMBIENT_TIME_STATISTICS,
    STREAMING_TIME,
}
