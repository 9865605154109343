/*
 * Turns per-side usage, ambient and streaming time data for a device group into UI models. The
 * public checks test whether each side that is present has its data. The builders prefer live
 * values side by side and fall back to stored statistics, and they mark fallback values as faded.
 * A side counts as absent when its device is missing or flagged isCrosTx, as decided by the two
 * private getters.
 */
package app.ui.screens.health

import app.domain.health.AmbientTimeData
import app.domain.health.StreamingTimeData
import app.domain.health.UsageTimeData
import app.domain.health.maxSegmentDuration
import app.domain.health.maxStatisticsSum
import app.domain.health.maxStatisticsTotal
import app.domain.health.maxTotal
import mpj.sdk.api.common.isCrosTx
import mpj.sdk.api.common.leftDevice
import mpj.sdk.api.common.rightDevice
import devices.HearingDevice
import devices.PairableItem

/**
 * A side is complete when it has no usable device, or when both its ambient and its streaming
 * statistics exist. Example: a group with only a left device needs just the two left statistics,
 * and the right side counts as complete automatically.
 */
fun isTimeDataComplete(
    hiGroup: PairableItem,
    ambientTimeData: AmbientTimeData?,
    streamingTimeData: StreamingTimeData?
): Boolean {
    val isLeftDataComplete =
        getLeftHearingDevice(hiGroup) == null ||
                (ambientTimeData?.leftStatistics != null &&
                        streamingTimeData?.leftStatistics != null)
    val isRightDataComplete =
        getRightHearingDevice(hiGroup) == null ||
                (ambientTimeData?.rightStatistics != null &&
                        streamingTimeData?.rightStatistics != null)

    return isLeftDataComplete && isRightDataComplete
}

/**
 * Uses the same per-side rule as isTimeDataComplete, but checks only the single live usage source.
 */
fun isLiveTimeComplete(
    hiGroup: PairableItem,
    liveUsageTime: UsageTimeData?,
): Boolean {
    val isLeftDataComplete =
        getLeftHearingDevice(hiGroup) == null || liveUsageTime?.leftStatistics != null
    val isRightDataComplete =
        getRightHearingDevice(hiGroup) == null || liveUsageTime?.rightStatistics != null

    return isLeftDataComplete && isRightDataComplete
}

/**
 * Returns null when the left device is missing or isCrosTx, so every check and builder here skips
 * that side.
 */
private fun getLeftHearingDevice(hiGroup: PairableItem): HearingDevice? {
    return hiGroup.leftDevice?.takeUnless { it.isCrosTx }
}

private fun getRightHearingDevice(hiGroup: PairableItem): HearingDevice? {
    return hiGroup.rightDevice?.takeUnless { it.isCrosTx }
}

/**
 * Picks per side, not per object. If live has left a and a null right, and the stored statistics
 * have right b, the result is left a and right b.
 */
private fun mergeAmbientTime(
    live: AmbientTimeData?,
    statistics: AmbientTimeData
): AmbientTimeData {
    return AmbientTimeData(
        leftStatistics = live?.leftStatistics ?: statistics.leftStatistics,
        rightStatistics = live?.rightStatistics ?: statistics.rightStatistics
    )
}

private fun mergeStreamingTime(
    live: StreamingTimeData?,
    statistics: StreamingTimeData,
): StreamingTimeData {
    return StreamingTimeData(
        leftStatistics = live?.leftStatistics ?: statistics.leftStatistics,
        rightStatistics = live?.rightStatistics ?: statistics.rightStatistics
    )
}

/**
 * An absent side yields null. A present side with neither live nor stored statistics also yields
 * null.
 */
fun buildDeviceTimes(
    hiGroup: PairableItem,
    liveUsageTime: UsageTimeData?,
    statisticsUsageTime: UsageTimeData
): FadeableTimeUiModelData {
    val leftDeviceTime =
        if (getLeftHearingDevice(hiGroup) != null)
            // Live statistics are built with false, and the stored fallback is built with true, so
            // only fallback values pass the faded flag.
            liveUsageTime?.leftStatistics?.toFadedUiModel(false)
                ?: statisticsUsageTime.leftStatistics?.toFadedUiModel(true)
        else
            null


    val rightDeviceTime =
        if (getRightHearingDevice(hiGroup) != null)
            liveUsageTime?.rightStatistics?.toFadedUiModel(false)
                ?: statisticsUsageTime.rightStatistics?.toFadedUiModel(true)
        else
            null


    return FadeableTimeUiModelData(
        left = leftDeviceTime,
        right = rightDeviceTime
    )
}
/**
 * Merges live over stored data per side, then derives each of the four times from the merged data
 * through the imported max helpers.
 */
internal fun buildHealthUiModel(
    statisticsAmbientTime: AmbientTimeData,
    statisticsStreamingTime: StreamingTimeData,
    liveAmbientTime: AmbientTimeData?,
    liveStreamingTime: StreamingTimeData?,
): SoundEnvironment {
    // Merging comes first, so a side with live data replaces that side's stored value before any
    // helper runs.
    val ambientTime = mergeAmbientTime(liveAmbientTime, statisticsAmbientTime)
    val streamingTime = mergeStreamingTime(liveStreamingTime, statisticsStreamingTime)
    // isFaded is true only when both live sources are null. If only one live source is present,
    // the whole model stays unfaded, even though the times from the other source come entirely
    // from statistics.
    return SoundEnvironment(
        calmTime = TimeUiModel(ambientTime.maxSegmentDuration()),
        noisyTime = TimeUiModel(ambientTime.maxTotal()),
        rogerTime = TimeUiModel(streamingTime.maxStatisticsSum()),
        streamingTime = TimeUiModel(streamingTime.maxStatisticsTotal()),
        isFaded = liveAmbientTime == null && liveStreamingTime == null
    )
}
