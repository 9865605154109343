/*
 * One chart interval as a Record of Int, exposing startDate and endDate as startTime and endTime.
 */
package app.ui.screens.health

import app.usage.Record

data class UsageTimeDataIntervalUIModel(
    override val value: Int,
    val startDate: Long,
    val endDate: Long,
) : Record<Int>() {
    override val startTime: Long
        get() = startDate
    override val endTime: Long
        get() = endDate
}
