/*
 * Reads the live-values error flag from a screen state without changing it.
 */
package app.ui.screens.health

object ShowLiveValuesErrorGetter {
    operator fun invoke(healthDetailsScreenState: HealthDetailsScreenState): Boolean =
        healthDetailsScreenState.showLiveValuesError
}
