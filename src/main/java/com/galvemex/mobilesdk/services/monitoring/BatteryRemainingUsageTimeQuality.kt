package com.galvemex.mobilesdk.services.monitoring

/**
 * Quality of a remaining usage time estimate.
 */
enum class BatteryRemainingUsageTimeQuality {
    INVALID,
    LOW_PRECISION_ESTIMATE,
    HIGH_PRECISION_ESTIMATE,
}
