/*
 * Reads showBadge from a SoundEnvironmentState, as the read half of the showBadge lens.
 */
package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState

object ShowBadgeGetter : (SoundEnvironmentState) -> Boolean {
    override fun invoke(soundEnvironmentState: SoundEnvironmentState): Boolean {
        return soundEnvironmentState.showBadge
    }
}
