package app.ui.screens.health

import app.usage.Record

/**
 * Value is an Int, matching Record's type argument.
 */
data class UsageTimeDataIntervalUIModel(
    override val value: Int,
    override val startDate: Long,
    override val endDate: Long,
) : Record<Int>()
