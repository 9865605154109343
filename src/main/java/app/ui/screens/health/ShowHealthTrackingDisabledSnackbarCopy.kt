/*
 * Returns a copy of the health details screen state with only the snackbar flag replaced.
 */
package app.ui.screens.health

object ShowHealthTrackingDisabledSnackbarCopy {
    operator fun invoke(
        healthDetailsScreenState: HealthDetailsScreenState,
        value: Boolean
    ): HealthDetailsScreenState =
        healthDetailsScreenState.copy(showHealthTrackingDisabledSnackbar = value)
}
