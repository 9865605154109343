/*
 * Returns a copy of the screen state with only its sound environment state replaced.
 */
package app.ui.screens.health

object SoundEnvironmentStateCopy {
    operator fun invoke(
        healthDetailsScreenState: HealthDetailsScreenState,
        value: HealthDetailsScreenState.SoundEnvironmentState
    ) = healthDetailsScreenState.copy(soundEnvironmentState = value)
}
