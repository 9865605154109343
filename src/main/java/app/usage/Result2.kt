package app.usage

import devices.Describable

/**
 * Result of an ambient time request.
 *
 * @property Success Value when ambient time is available.
 * @property Success.ambientTime Ambient time distribution.
 * @property Failure Value when ambient time is not available.
 * @property Failure.error Error describing the failure.
 */
sealed interface Result2 {
    /**
     * Sealed, so a when over Result2 needs only the Success and Failure branches.
     */
    data class Success(val ambientTime: UsageTimes.AmbientTime2) :
        Result2

    data class Failure(val error: Describable) : Result2
}
