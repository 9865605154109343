/*
 * Returns a copy of the screen state with startDateTimestamp set to the given value.
 */
package app.ui.screens.health

object StartDateTimestampCopy {
    operator fun invoke(
        healthDetailsScreenState: HealthDetailsScreenState,
        value: Long
    ) = healthDetailsScreenState.copy(startDateTimestamp = value)
}
