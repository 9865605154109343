/*
 * Returns a copy of the state with only isSectionExpanded replaced; the lens uses it as its write
 * half.
 */
package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState

object IsSectionExpandedSetter {
    fun withSectionExpanded(soundEnvironmentState: SoundEnvironmentState, isSectionExpanded: Boolean): SoundEnvironmentState {
        return soundEnvironmentState.copy(isSectionExpanded = isSectionExpanded)
    }
}
