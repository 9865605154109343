/*
 * Returns a copy of the state with hdStates replaced by the given pair.
 */
package mpj.ui.screens.home

import hearing.HdStatePair

object HdStatesUpdater : (HomeScreenState, HdStatePair) -> HomeScreenState {
    override fun invoke(homeScreenState: HomeScreenState, value: HdStatePair): HomeScreenState =
        homeScreenState.copy(hdStates = value)
}
