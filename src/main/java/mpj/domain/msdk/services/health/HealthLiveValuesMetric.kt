/*
 * Eight live metrics, from step count through to streaming time.
 */
package mpj.domain.msdk.services.health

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
