/*
 * Builds a new screen state via copy, changing only the chart breakdown model.
 */
package mpj.ui.screens.health

fun HealthDetailsScreenState.withChartUIStateModel(
    value: UsageTimeBreakdownState
) = copy(
    chartUIStateModel = value
)
