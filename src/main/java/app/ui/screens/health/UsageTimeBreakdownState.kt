/*
 * Every case carries a chart model, with Loading using one built from default arguments, so
 * callers can read the chart without matching on the case.
 */
package app.ui.screens.health

sealed class UsageTimeBreakdownState(
    val usageTimeBreakdownChart: UsageTimeBreakdownChartUIModel
) {
    data object Loading : UsageTimeBreakdownState(
        UsageTimeBreakdownChartUIModel()
    )

    class Loaded(
        usageTimeBreakdownChart: UsageTimeBreakdownChartUIModel
    ) : UsageTimeBreakdownState(usageTimeBreakdownChart)
}
