/*
 * Returns a state copy with only the live-values error flag replaced.
 */
package app.ui.screens.health

object ShowLiveValuesErrorCopy {
    operator fun invoke(healthDetailsScreenState: HealthDetailsScreenState, value: Boolean) =
        healthDetailsScreenState.copy(showLiveValuesError = value)
}
