package mpj.ui.screens.health

import arrow.core.Either

/**
 * Pairs with lastSyncTimestampSetter. The Left case hands the state back unchanged, so no
 * timestamp is ever invented.
 */
val lastSyncTimestampEitherGetter: (HealthDetailsScreenState) -> Either<HealthDetailsScreenState, Long> =
    object : (HealthDetailsScreenState) -> Either<HealthDetailsScreenState, Long> {
        // Right with the timestamp when one is set, otherwise Left with the unchanged state
        override fun invoke(healthDetailsScreenState: HealthDetailsScreenState): Either<HealthDetailsScreenState, Long> =
            healthDetailsScreenState.lastSyncTimestamp?.let { Either.Right(it) } ?: Either.Left(healthDetailsScreenState)
    }
