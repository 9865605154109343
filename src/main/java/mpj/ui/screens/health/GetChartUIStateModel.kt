/*
 * Exposes the screen state's chart breakdown model through its same-named property.
 */
package mpj.ui.screens.health

val HealthDetailsScreenState.chartUIStateModel: UsageTimeBreakdownState
    get() = chartUIStateModel
