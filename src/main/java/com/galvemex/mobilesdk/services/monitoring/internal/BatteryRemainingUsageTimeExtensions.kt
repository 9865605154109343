/*
 * Converts the monitoring library's remaining-usage-time types into the SDK's public types and
 * maps the quality enum both ways. The remaining time value is passed through unchanged, and only
 * the quality is translated. Each enum is matched one-to-one against the other, with no fallback
 * branch.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTime
import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTimeQuality
import com.galvemex.monitoring.MOBatteryRemainingUsageTime
import com.galvemex.monitoring.MORemainingUsageTimeQuality

/// Convert to a BatteryRemainingUsageTime
internal fun MOBatteryRemainingUsageTime.toBatteryRemainingUsageTime() =
    BatteryRemainingUsageTime(remainingUsageTime, quality.toBatteryRemainingUsageTimeQuality())

/// Convert to a BatteryRemainingUsageTimeQuality
internal fun MORemainingUsageTimeQuality.toBatteryRemainingUsageTimeQuality() = when (this) {
    // The when lists every constant, so adding a constant on either side stops it compiling until
    // a mapping is added here.
    MORemainingUsageTimeQuality.INVALID -> BatteryRemainingUsageTimeQuality.INVALID
    MORemainingUsageTimeQuality.LOW_PRECISION_ESTIMATE -> BatteryRemainingUsageTimeQuality.LOW_PRECISION_ESTIMATE
    MORemainingUsageTimeQuality.HIGH_PRECISION_ESTIMATE -> BatteryRemainingUsageTimeQuality.HIGH_PRECISION_ESTIMATE
}

/// Convert from a BatteryRemainingUsageTimeQuality
internal fun BatteryRemainingUsageTimeQuality.toMORemainingUsageTimeQuality(): MORemainingUsageTimeQuality = when (this) {
    // Inverse of the mapping above, so a quality converted out and back returns the same constant.
    BatteryRemainingUsageTimeQuality.INVALID -> MORemainingUsageTimeQuality.INVALID
    BatteryRemainingUsageTimeQuality.LOW_PRECISION_ESTIMATE -> MORemainingUsageTimeQuality.LOW_PRECISION_ESTIMATE
    BatteryRemainingUsageTimeQuality.HIGH_PRECISION_ESTIMATE -> MORemainingUsageTimeQuality.HIGH_PRECISION_ESTIMATE
}
