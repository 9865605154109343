/*
 * Wraps the start timestamp in an Either: Right holds the value when it is set, and Left holds the
 * unchanged state when it is null.
 */
package app.ui.screens.health

import arrow.core.Either
import arrow.core.left
import arrow.core.right

object StartDateTimestampEither {
    operator fun invoke(
        healthDetailsScreenState: HealthDetailsScreenState
    ): Either<HealthDetailsScreenState, Long> =
        healthDetailsScreenState.startDateTimestamp?.right() ?: healthDetailsScreenState.left()
}
