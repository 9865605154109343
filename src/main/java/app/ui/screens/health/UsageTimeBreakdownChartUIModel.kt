/*
 * Holds the chart's state: the highlighted index (-1 by default), the first non-zero index (6 by
 * default) and the per-device breakdowns, which may be null.
 */
package app.ui.screens.health

import app.usage.DeviceInfo as DeviceInfo2

data class UsageTimeBreakdownChartUIModel(
    val highlightIndex: Int = DEFAULT_HIGHLIGHT_INDEX,
    val firstNonZeroValueIndex: Int = DEFAULT_FIRST_NON_ZERO_INDEX,
    val usageTimeBreakdownStatistics: Map<DeviceInfo2, UsageTimeDataBreakdownUIModel>? = null,
    val isLiveValueAvailableForEachDevice: Boolean = false,
)
