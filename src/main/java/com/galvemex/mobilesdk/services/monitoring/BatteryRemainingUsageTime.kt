package com.galvemex.mobilesdk.services.monitoring

/**
 * The remaining usage time as reported by the device.
 *
 * @param time Remaining usage time
 * @param quality The quality of the given remaining usage time
 */
data class BatteryRemainingUsageTime(
    val time: Int,
    val quality: BatteryRemainingUsageTimeQuality
)
