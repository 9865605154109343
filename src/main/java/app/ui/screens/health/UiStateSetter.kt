/*
 * Implements the two-argument setter function type directly, returning a copy of the state whose
 * uiState is the given value and whose other fields are unchanged.
 */
package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState

object UiStateSetter : (SoundEnvironmentState, SoundEnvironmentUIState) -> SoundEnvironmentState {
    override fun invoke(soundEnvironmentState: SoundEnvironmentState, value: SoundEnvironmentUIState): SoundEnvironmentState {
        return soundEnvironmentState.copy(uiState = value)
    }
}
