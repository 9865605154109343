/*
 * Reads the sound environment state out of a health details screen state.
 */
package app.ui.screens.health

object SoundEnvironmentStateGetter {
    operator fun invoke(
        healthDetailsScreenState: HealthDetailsScreenState
    ): HealthDetailsScreenState.SoundEnvironmentState =
        healthDetailsScreenState.soundEnvironmentState
}
