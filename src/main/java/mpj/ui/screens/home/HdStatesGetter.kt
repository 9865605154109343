/*
 * Reads the hdStates pair directly from the state.
 */
package mpj.ui.screens.home

import hearing.HdStatePair

object HdStatesGetter : (HomeScreenState) -> HdStatePair {
    override fun invoke(homeScreenState: HomeScreenState): HdStatePair = homeScreenState.hdStates
}
