package mpj.ui.screens.home

import app.guide.GuideKey
import hearing.HdStatePair
import mpj.domain.customization.CustomBackground
import app.program.Program as Program2

/**
 * Represents the state of the Home screen.
 *
 * @property programs The list of available programs.
 * @property activeProgramId The ID of the currently active program.
 * @property username The name of the user.
 * @property avatarUri The URI of the user's avatar image, nullable.
 * @property background The custom background for the home screen.
 * @property volumeControlModel The model for the volume control interface.
 * @property isArcAvailable Whether ARC is available.
 * @property hdStates The HD states.
 * @property guideKey The key of the current guide, nullable.
 * @property badges Badges for various sections.
 */
data class HomeScreenState(
    val programs: List<Program2>,
    val activeProgramId: Int?,
    val username: String,
    val avatarUri: String?,
    val background: CustomBackground,
    val volumeControlModel: VolumeControlModel,
    val isArcAvailable: Boolean,
    val hdStates: HdStatePair,
    val guideKey: GuideKey?,
    val badges: Badges
) {
    /**
     * Badges displayed on the Home screen.
     *
     * @property profile Whether the profile section has a badge.
     * @property lanreMex Whether the my hearing aids section has a badge.
     * @property help Whether the help section has a badge.
     */
    data class Badges(
        val profile: Boolean,
        val lanreMex: Boolean,
        val help: Boolean
    ) {
        /**
         * An empty companion still lets other files declare extension members callable as
         * Badges.name(); removing it breaks any such extensions.
         */
        companion object {
        }
    }

    /**
     * An empty companion lets extensions be called as HomeScreenState.name(), such as factories or
     * defaults; deleting it breaks any such extension.
     */
    companion object {
    }
}
