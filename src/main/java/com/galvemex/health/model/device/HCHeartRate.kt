package com.galvemex.health.model.device

/**
 * One heart rate log entry of a device, taken [startTime] seconds into boot cycle [bootCycleId].
 */
data class HCHeartRate(
    val bootCycleId: Long,
    val startTime: Int,
    val heartRate: Int,
    val qualityFactor: Int,
    val measurementMode: MeasurementMode,
    val seqNo: Int,
) {
    enum class MeasurementMode {
        PERIODIC_NORMAL,
        PERIODIC_RESTING,
        EXERCISE_MINUTES_MANUAL,
        EXERCISE_MINUTES_AUTOMATIC,
    }
}
