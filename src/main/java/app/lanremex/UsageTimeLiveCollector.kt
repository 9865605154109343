/*
 * Turns events from a usage-time flow into UsageTimeState updates on the presenter's view. A
 * ValueEvent holding a map of per-device results becomes left and right values. These are either
 * the live values alone or live values merged with faded statistics from the health data store. An
 * SdkErrorEvent instead makes the presenter show the stored statistics.
 */
package app.lanremex

import event.Event2
import event.SdkErrorEvent
import event.ValueEvent
import kotlinx.coroutines.flow.FlowCollector
import app.domain.health.UsageTimeData
import app.ui.screens.health.buildDeviceTimes
import app.ui.screens.health.isLiveTimeComplete
import app.ui.screens.health.toFadedUiModel
import mpj.ui.screens.lanremex.UsageTimeState
import app.usage.HealthDataStore
import app.usage.DeviceInfo
import app.usage.UsageTimeResult

/** Shows live usage time values and, on a [SdkErrorEvent], shows the statistics through
 * [LanreMexPresenter.showStatisticsUsageTime]. */
class UsageTimeLiveCollector(private val presenter: LanreMexPresenter, private val healthDataStore: HealthDataStore) : FlowCollector<Event2> {


    override suspend fun emit(value: Event2) {
        // The generic cast is unchecked, so key and value types are not verified. A
        // non-ValueEvent, or a value that is not a Map, gives null, and nothing is shown.
        val data = (value as? ValueEvent<*>)?.value as? Map<DeviceInfo, UsageTimeResult>
        if (data != null) {
            val usageTime = UsageTimeData(data)
            val device = presenter.device

            // Live values alone are used when they are complete; otherwise they are merged with the statistics.
            val useLiveMetricOnly =
                isLiveTimeComplete(device, usageTime)

            val state = if (useLiveMetricOnly) {
                UsageTimeState.HealthValuesState.Data(
                    usageTimeLeft = usageTime.leftStatistics?.toFadedUiModel(isFaded = false),
                    usageTimeRight = usageTime.rightStatistics?.toFadedUiModel(isFaded = false),
                )
            } else {
                // Statistics are read from the store only on this branch, so complete live data
                // skips that read.
                val fadedStatistics = presenter.getUsageTimeStatistics(healthDataStore)

                val sideTimes = buildDeviceTimes(device, usageTime, fadedStatistics)
                UsageTimeState.HealthValuesState.Data(
                    usageTimeLeft = sideTimes.left,
                    usageTimeRight = sideTimes.right,
                )

            }

            presenter.view?.showUsageTimeState(state)
        }

        // An event that is neither a map-carrying ValueEvent nor an SdkErrorEvent passes both
        // checks and is ignored.
        if (value is SdkErrorEvent)
            presenter.showStatisticsUsageTime(healthDataStore)
    }
}
