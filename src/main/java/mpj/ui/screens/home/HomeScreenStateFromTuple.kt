/*
 * Builds a HomeScreenState from a ten-element tuple, passing the elements to the constructor by
 * position. HomeScreenStateToTuple fills the slots in the order programs, activeProgramId,
 * username, avatarUri, background, volumeControlModel, isArcAvailable, hdStates, guideKey, badges.
 * The round trip holds only while the constructor's parameters keep that same order.
 */
package mpj.ui.screens.home

import app.guide.GuideKey
import app.program.Program as Program2
import arrow.core.Tuple10
import hearing.HdStatePair
import mpj.domain.customization.CustomBackground

object HomeScreenStateFromTuple : (Tuple10<List<Program2>, Int?, String, String?, CustomBackground, VolumeControlModel, Boolean, HdStatePair, GuideKey?, HomeScreenState.Badges>) -> HomeScreenState {
    override fun invoke(tuple: Tuple10<List<Program2>, Int?, String, String?, CustomBackground, VolumeControlModel, Boolean, HdStatePair, GuideKey?, HomeScreenState.Badges>): HomeScreenState =
        HomeScreenState(
            tuple.first, tuple.second, tuple.third, tuple.fourth, tuple.fifth, tuple.sixth, tuple.seventh, tuple.eighth, tuple.ninth,
            tuple.tenth
        )
}
