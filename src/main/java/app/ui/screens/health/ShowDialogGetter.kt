/*
 * Reads showDialog from a SoundEnvironmentState, as the read half of the showDialog lens.
 */
package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState

object ShowDialogGetter : (SoundEnvironmentState) -> Boolean {
    override fun invoke(soundEnvironmentState: SoundEnvironmentState): Boolean {
        return soundEnvironmentState.showDialog
    }
}
