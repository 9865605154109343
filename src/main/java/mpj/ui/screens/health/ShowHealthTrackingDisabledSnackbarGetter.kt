/*
 * Returns the showHealthTrackingDisabledSnackbar flag as stored, independent of the flag held in
 * showHealthTrackingDisabledPopup.
 */
package mpj.ui.screens.health

val showHealthTrackingDisabledSnackbarGetter: (HealthDetailsScreenState) -> Boolean =
    object : (HealthDetailsScreenState) -> Boolean {
        override fun invoke(healthDetailsScreenState: HealthDetailsScreenState): Boolean = healthDetailsScreenState.showHealthTrackingDisabledSnackbar
    }
