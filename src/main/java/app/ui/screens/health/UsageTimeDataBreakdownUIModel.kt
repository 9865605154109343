package app.ui.screens.health

import app.usage.Page

/**
 * Carries over a breakdown's items and outer date bounds as a Page.
 */
data class UsageTimeDataBreakdownUIModel(
    override val items: List<UsageTimeDataIntervalUIModel>,
    override val startDate: Long,
    override val endDate: Long,
) : Page<UsageTimeDataIntervalUIModel>()
