/*
 * Flattens a HomeScreenState into a ten-element tuple, one slot per field, in the order programs,
 * activeProgramId, username, avatarUri, background, volumeControlModel, isArcAvailable, hdStates,
 * guideKey, badges. Nullable fields go in as they are, so the second, fourth and ninth slots may
 * hold null. HomeScreenStateFromTuple reads the slots back by the same positions.
 */
package mpj.ui.screens.home

import app.guide.GuideKey
import app.program.Program as Program2
import arrow.core.Tuple10
import hearing.HdStatePair
import mpj.domain.customization.CustomBackground

object HomeScreenStateToTuple : (HomeScreenState) -> Tuple10<List<Program2>, Int?, String, String?, CustomBackground, VolumeControlModel, Boolean, HdStatePair, GuideKey?, HomeScreenState.Badges> {
    override fun invoke(homeScreenState: HomeScreenState): Tuple10<List<Program2>, Int?, String, String?, CustomBackground, VolumeControlModel, Boolean, HdStatePair, GuideKey?, HomeScreenState.Badges> =
        Tuple10(
            homeScreenState.programs, homeScreenState.activeProgramId, homeScreenState.username, homeScreenState.avatarUri, homeScreenState.background,
            homeScreenState.volumeControlModel, homeScreenState.isArcAvailable, homeScreenState.hdStates, homeScreenState.guideKey, homeScreenState.badges
        )
}
