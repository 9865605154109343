/*
 * Returns a copy of the state with activeProgramId set to a non-null id.
 */
package mpj.ui.screens.home

object ActiveProgramIdUpdater : (HomeScreenState, Int) -> HomeScreenState {
    override fun invoke(homeScreenState: HomeScreenState, value: Int): HomeScreenState =
        homeScreenState.copy(activeProgramId = value)
}
