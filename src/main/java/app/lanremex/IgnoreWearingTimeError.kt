package app.lanremex

import monitoring.WearingTimeInfo
import devices.HearingDevice
import kotlinx.coroutines.flow.FlowCollector

/** Swallows the error so the flow completes quietly. */
internal suspend fun FlowCollector<Map<HearingDevice, WearingTimeInfo>>.ignoreWearingTimeError(
    cause: Throwable,
) {
}
