/*
 * Returns the shouldShowSyncError flag stored in the state without reading any other field.
 */
package mpj.ui.screens.health

val shouldShowSyncErrorGetter: (HealthDetailsScreenState) -> Boolean =
    object : (HealthDetailsScreenState) -> Boolean {
        override fun invoke(healthDetailsScreenState: HealthDetailsScreenState): Boolean = healthDetailsScreenState.shouldShowSyncError
    }
