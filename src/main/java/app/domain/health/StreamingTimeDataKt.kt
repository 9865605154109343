/*
 * Builds StreamingTimeData from per-device maps by re-keying each map on the device's side. It
 * then reduces the data to the larger side's total for two separate groups of StreamingTime
 * counters, where a missing side counts as zero.
 */
@file:JvmName("StreamingTimeDataKt")

package app.domain.health

import app.usage.DeviceInfo
import app.usage.StreamingTimeResult
import app.usage.UsageTimes.StreamingTime
import kotlin.jvm.JvmName
import mpj.domain.msdk.common.Side

/**
 * Both overloads erase to a Map receiver, so this JvmName keeps their JVM signatures from
 * clashing.
 */
@JvmName("resultMapToStreamingTimeData")
fun Map<DeviceInfo, StreamingTimeResult>.toStreamingTimeData(): StreamingTimeData {
    // If two devices share a side, mapKeys keeps the last one.
    val streamingTime = this.mapKeys { it.key.side }
    // A non-Success result or a missing side gives null.
    val leftStatistics = (streamingTime[Side.LEFT] as? StreamingTimeResult.Success)?.streamingTime
    val rightStatistics = (streamingTime[Side.RIGHT] as? StreamingTimeResult.Success)?.streamingTime
    return StreamingTimeData(
        leftStatistics = leftStatistics,
        rightStatistics = rightStatistics,
    )
}

fun Map<DeviceInfo, StreamingTime>.toStreamingTimeData(): StreamingTimeData {
    return StreamingTimeData(
        leftStatistics = this.mapKeys { it.key.side }[Side.LEFT],
        rightStatistics = this.mapKeys { it.key.side }[Side.RIGHT],
    )
}

fun StreamingTimeData.maxStatisticsSum(): Int {
    val leftStatisticsSum = leftStatistics?.sumOfStatistics() ?: 0
    val rightStatisticsSum = rightStatistics?.sumOfStatistics() ?: 0
    // For left 3 and right 5 the result is 5, and with both sides null it is 0.
    return maxOf(leftStatisticsSum, rightStatisticsSum)
}

fun StreamingTimeData.maxStatisticsTotal(): Int {
    val leftStatisticsTotal = leftStatistics?.totalOfFields() ?: 0
    val rightStatisticsTotal = rightStatistics?.totalOfFields() ?: 0
    return maxOf(leftStatisticsTotal, rightStatisticsTotal)
}

private fun StreamingTime.totalOfFields(): Int {
    return airstreamMic +
            btA2dp +
            btHfpPhone +
            btHfpVoiceAssistance +
            mediaStreamer
}

/**
 * Only the two roger counters count here, separate from totalOfFields.
 */
private fun StreamingTime.sumOfStatistics(): Int {
    return rogerAdult + rogerSchool
}
