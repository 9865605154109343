/*
 * Copies the state with only showHealthTrackingDisabledPopup changed.
 * showHealthTrackingDisabledSnackbar is left alone, so both flags can be true at once.
 */
package mpj.ui.screens.health

val showHealthTrackingDisabledPopupSetter: (HealthDetailsScreenState, Boolean) -> HealthDetailsScreenState =
    object : (HealthDetailsScreenState, Boolean) -> HealthDetailsScreenState {
        override fun invoke(source: HealthDetailsScreenState, focus: Boolean): HealthDetailsScreenState =
            source.copy(showHealthTrackingDisabledPopup = focus)
    }
