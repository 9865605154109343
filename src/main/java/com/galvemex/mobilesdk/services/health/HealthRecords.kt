package com.galvemex.mobilesdk.services.health

/**
 * Records of one metric read from a device log.
 */
data class HealthRecords<T : HealthValue>(val records: List<HealthRecord<T>>)

data class HealthRecord<T : HealthValue>(
    val value: T,
    val context: Context
) {
    data class Context(
        val interval: Interval,
        val reconstructedTime: HealthReconstructedTime,
        val sequenceNumber: Int?,
        val deviceInfo: DeviceInfo
    )

    /**
     * The device's own interval: boot cycle, start in seconds since boot and length in seconds.
     */
    data class Interval(
        val bootCycleId: Long,
        val startTimeSinceBoot: Int,
        val duration: Int
    )
}
