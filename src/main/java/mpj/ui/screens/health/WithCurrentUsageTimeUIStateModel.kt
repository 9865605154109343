/*
 * Builds a new screen state via copy, changing only the current device time model.
 */
package mpj.ui.screens.health

fun HealthDetailsScreenState.withCurrentUsageTimeUIStateModel(
    value: DeviceTimeState
) = copy(
    currentUsageTimeUIStateModel = value
)
