/*
 * Returns the showHealthTrackingDisabledPopup flag as stored; the snackbar flag lives in a
 * separate field.
 */
package mpj.ui.screens.health

val showHealthTrackingDisabledPopupGetter: (HealthDetailsScreenState) -> Boolean =
    object : (HealthDetailsScreenState) -> Boolean {
        override fun invoke(healthDetailsScreenState: HealthDetailsScreenState): Boolean = healthDetailsScreenState.showHealthTrackingDisabledPopup
    }
