/*
 * Reads the isSectionExpanded flag of a SoundEnvironmentState, as the read half of that lens.
 */
package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState

object IsSectionExpandedGetter : (SoundEnvironmentState) -> Boolean {
    override fun invoke(soundEnvironmentState: SoundEnvironmentState): Boolean {
        return soundEnvironmentState.isSectionExpanded
    }
}
