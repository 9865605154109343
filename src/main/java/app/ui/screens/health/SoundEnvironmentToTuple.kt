/*
 * Flattens a SoundEnvironmentState into a Tuple4 in the fixed order isSectionExpanded, uiState,
 * showDialog, showBadge. It is the forward half of the iso, and TupleToSoundEnvironment must read
 * that same order back.
 */
package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState
import arrow.core.Tuple4

object SoundEnvironmentToTuple : (SoundEnvironmentState) -> Tuple4<Boolean, SoundEnvironmentUIState, Boolean, Boolean> {
    override fun invoke(soundEnvironmentState: SoundEnvironmentState): Tuple4<Boolean, SoundEnvironmentUIState, Boolean, Boolean> {
        return Tuple4(soundEnvironmentState.isSectionExpanded, soundEnvironmentState.uiState, soundEnvironmentState.showDialog, soundEnvironmentState.showBadge)
    }
}
