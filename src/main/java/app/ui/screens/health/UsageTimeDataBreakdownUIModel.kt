/*
 * A breakdown page for the UI whose Page start and end return startDate and endDate.
 */
package app.ui.screens.health

import app.usage.Page

data class UsageTimeDataBreakdownUIModel(
    override val items: List<UsageTimeDataIntervalUIModel>,
    val startDate: Long,
    val endDate: Long,
) : Page<UsageTimeDataIntervalUIModel>() {
    override val start: Long
        get() = startDate
    override val end: Long
        get() = endDate
}
