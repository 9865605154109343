/*
 * Copies the state with lastSyncTimestamp set to the given value. Passing null clears it, which
 * the non-null setter cannot do.
 */
package mpj.ui.screens.health

val nullableLastSyncTimestampSetter: (HealthDetailsScreenState, Long?) -> HealthDetailsScreenState =
    object : (HealthDetailsScreenState, Long?) -> HealthDetailsScreenState {
        override fun invoke(source: HealthDetailsScreenState, focus: Long?): HealthDetailsScreenState =
            source.copy(lastSyncTimestamp = focus)
    }
