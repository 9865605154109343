/*
 * Returns a copy of the state with startDateTimestamp replaced. Null clears it, and all other
 * fields stay unchanged.
 */
package mpj.ui.screens.health

val nullableStartDateTimestampSetter: (HealthDetailsScreenState, Long?) -> HealthDetailsScreenState =
    object : (HealthDetailsScreenState, Long?) -> HealthDetailsScreenState {
        override fun invoke(source: HealthDetailsScreenState, focus: Long?) =
            source.copy(startDateTimestamp = focus)
    }
