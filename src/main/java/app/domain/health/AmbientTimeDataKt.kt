/*
 * Builds left/right AmbientTimeData from per-device maps and compares the two sides' summed
 * ambient-time fields.
 */
package app.domain.health

import kotlin.math.max
import mpj.domain.msdk.common.Side
import app.usage.DeviceInfo as DeviceInfo2
import app.usage.Result2
import app.usage.UsageTimes.AmbientTime2

fun Map<DeviceInfo2, AmbientTime2>.statisticsMapToAmbientTimeData(): AmbientTimeData {
    return AmbientTimeData(
        leftStatistics = mapKeys { it.key.side }[Side.LEFT],
        rightStatistics = mapKeys { it.key.side }[Side.RIGHT]
    )
}

fun Map<DeviceInfo2, Result2>.resultMapToAmbientTimeData(): AmbientTimeData {
    return AmbientTimeData(
        leftStatistics = (mapKeys { it.key.side }[Side.LEFT] as? Result2.Success)?.ambientTime,
        rightStatistics = (mapKeys { it.key.side }[Side.RIGHT] as? Result2.Success)?.ambientTime,
    )
}

private fun AmbientTime2.segmentTotal(): Int {
    return with(this) { speechInNoise + inCar + reverberantSpeech + noise + music }
}

private fun AmbientTime2.segmentDuration(): Int {
    return with(this) { speechInQuiet + quiet }
}

fun AmbientTimeData.maxTotal(): Int {
    // A missing side counts as 0, so a left total of 7 with right null gives 7.
    return max(this.leftStatistics?.segmentTotal() ?: 0, this.rightStatistics?.segmentTotal() ?: 0)
}


fun AmbientTimeData.maxSegmentDuration(): Int {
    return max(this.leftStatistics?.segmentDuration() ?: 0, this.rightStatistics?.segmentDuration() ?: 0)
}
