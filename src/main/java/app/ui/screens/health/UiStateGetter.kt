package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState

/**
 * Read half of the uiState lens; it only reads the field.
 */
object UiStateGetter : (SoundEnvironmentState) -> PairingBluetoothView {
    override fun invoke(soundEnvironmentState: SoundEnvironmentState): PairingBluetoothView {
        return soundEnvironmentState.uiState
    }
}
