/*
 * Copies the state with showBadge replaced and other fields kept; it serves as the showBadge lens
 * setter.
 */
package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState

object ShowBadgeSetter {
    fun withBadge(soundEnvironmentState: SoundEnvironmentState, showBadge: Boolean): SoundEnvironmentState {
        return soundEnvironmentState.copy(showBadge = showBadge)
    }
}
