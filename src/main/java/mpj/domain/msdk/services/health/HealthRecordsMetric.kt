/*
 * Eight metrics, heart rate first; names nearly match HealthLiveValuesMetric, order differs.
 */
package mpj.domain.msdk.services.health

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
