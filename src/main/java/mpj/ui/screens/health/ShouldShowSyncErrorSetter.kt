/*
 * Copies the state with shouldShowSyncError set to the given flag. isSynchronizing and
 * lastSyncTimestamp are copied as they are, not derived from it.
 */
package mpj.ui.screens.health

val shouldShowSyncErrorSetter: (HealthDetailsScreenState, Boolean) -> HealthDetailsScreenState =
    object : (HealthDetailsScreenState, Boolean) -> HealthDetailsScreenState {
        override fun invoke(source: HealthDetailsScreenState, focus: Boolean): HealthDetailsScreenState =
            source.copy(shouldShowSyncError = focus)
    }
