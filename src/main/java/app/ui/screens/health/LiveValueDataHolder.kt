/*
 * Holds optional usage, ambient and streaming time data and reports whether the data that is
 * present is complete for a given PairableItem.
 */
package app.ui.screens.health

import devices.PairableItem
import app.domain.health.AmbientTimeData
import app.domain.health.StreamingTimeData
import app.domain.health.UsageTimeData

internal data class LiveValueDataHolder(
    val usageTimeData: UsageTimeData? = null,
    val ambientTimeData: AmbientTimeData? = null,
    val streamingTimeData: StreamingTimeData? = null,
) {
    /**
     * Missing data counts as complete, and ambient and streaming are checked together, so that
     * check passes when either one is null.
     */
    fun isComplete(hiGroup: PairableItem) =
        (usageTimeData?.let { isLiveTimeComplete(hiGroup, it) } ?: true) &&
            ((ambientTimeData?.let { ambient -> streamingTimeData?.let { isTimeDataComplete(hiGroup, ambient, it) } } ?: true))
}
