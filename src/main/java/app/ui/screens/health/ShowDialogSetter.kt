/*
 * Copies the state with showDialog replaced and other fields untouched; the showDialog lens writes
 * through it.
 */
package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState

object ShowDialogSetter {
    fun withDialog(soundEnvironmentState: SoundEnvironmentState, showDialog: Boolean): SoundEnvironmentState {
        return soundEnvironmentState.copy(showDialog = showDialog)
    }
}
