/*
 * Returns a copy of the state with lastSyncTimestamp set to a non-null value; the source state is
 * left unchanged.
 */
package mpj.ui.screens.health

val lastSyncTimestampSetter: (HealthDetailsScreenState, Long) -> HealthDetailsScreenState =
    object : (HealthDetailsScreenState, Long) -> HealthDetailsScreenState {
        override fun invoke(source: HealthDetailsScreenState, focus: Long): HealthDetailsScreenState =
            source.copy(lastSyncTimestamp = focus)
    }
