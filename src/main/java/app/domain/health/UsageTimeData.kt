/*
 * Holds optional per-side UsageTime values, and the secondary constructor extracts them from
 * per-device results.
 */
package app.domain.health

import app.usage.DeviceInfo
import app.usage.UsageTimeResult
import app.usage.UsageTimes.UsageTime
import mpj.domain.msdk.common.Side

data class UsageTimeData(
    val leftStatistics: UsageTime?,
    val rightStatistics: UsageTime?,
) {
    constructor(usageTimeMap: Map<DeviceInfo, UsageTimeResult>) : this(
        leftStatistics = getStatisticsBySide(usageTimeMap, Side.LEFT),
        rightStatistics = getStatisticsBySide(usageTimeMap, Side.RIGHT),
    )

    companion object {
        // The map is re-keyed by side, so the last device on a side wins, and a missing or failed
        // result gives null.
        fun getStatisticsBySide(
            map: Map<DeviceInfo, UsageTimeResult>,
            side: Side,
        ): UsageTime? = (map.mapKeys { it.key.side }[side] as? UsageTimeResult.Success)?.usageTime
    }
}
