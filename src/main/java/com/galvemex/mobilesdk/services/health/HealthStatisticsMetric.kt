package com.galvemex.mobilesdk.services.health

/**
 * Metrics statistics can be computed for.
 */
enum class HealthStatisticsMetric {
    USAGE_TIME,
    STREAMING_TIME,
    AMBIENT_TIME_STATISTICS,
}
