/*
 * Builds UsageTimeData from a per-device UsageTime map, re-keyed by side, and a side with no
 * device stays null.
 */
@file:JvmName("UsageTimeDataKt")

package app.domain.health

import app.usage.DeviceInfo
import app.usage.UsageTimes.UsageTime
import mpj.domain.msdk.common.Side

fun Map<DeviceInfo, UsageTime>.toUsageTimeData(): UsageTimeData {
    return UsageTimeData(
        leftStatistics = this.mapKeys { it.key.side }[Side.LEFT],
        rightStatistics = this.mapKeys { it.key.side }[Side.RIGHT],
    )
}
