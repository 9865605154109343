/*
 * Reads the nested SoundEnvironmentUIState out of a SoundEnvironmentState, as the read half of the
 * uiState lens.
 */
package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState

object UiStateGetter : (SoundEnvironmentState) -> SoundEnvironmentUIState {
    override fun invoke(soundEnvironmentState: SoundEnvironmentState): SoundEnvironmentUIState {
        return soundEnvironmentState.uiState
    }
}
