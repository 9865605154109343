/*
 * Returns startDateTimestamp from the state directly, or null when no start date is set.
 */
package mpj.ui.screens.health

val nullableStartDateTimestampGetter: (HealthDetailsScreenState) -> Long? =
    object : (HealthDetailsScreenState) -> Long? {
        override fun invoke(healthDetailsScreenState: HealthDetailsScreenState): Long? = healthDetailsScreenState.startDateTimestamp
    }
