package com.galvemex.mobilesdk.services.health

/**
 * Metrics stored as health records.
 */
enum class HealthRecordsMetric {
    HEART_RATE,
    STEP_COUNT,
    DISTANCE,
    STREAMING_TIME,
    AMBIENT_TIME,
    ACTIVITY_LEVEL_TIME,
    USAGE_TIME,
    ENERGY,
}
