/*
 * Supplies the chart model's default index constants and a mapper that turns each device's usage
 * breakdown into its UI model.
 */
package app.ui.screens.health

import app.usage.DeviceInfo as DeviceInfo2
import app.usage.UsageTimeDataBreakdown

const val DEFAULT_HIGHLIGHT_INDEX = -1

const val DEFAULT_FIRST_NON_ZERO_INDEX = 6

fun Map<DeviceInfo2, UsageTimeDataBreakdown>.toUiModelMap(): Map<DeviceInfo2, UsageTimeDataBreakdownUIModel> {
    // mapValues keeps every DeviceInfo key, and each record becomes an interval with its value,
    // start and end copied unchanged.
    return mapValues { (_, data) ->
        UsageTimeDataBreakdownUIModel(
            items = data.items.map { record ->
                UsageTimeDataIntervalUIModel(
                    value = record.value,
                    startDate = record.startTime,
                    endDate = record.endTime
                )
            },
            startDate = data.startDate,
            endDate = data.endDate
        )
    }
}
