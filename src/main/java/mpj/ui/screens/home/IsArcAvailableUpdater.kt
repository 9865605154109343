/*
 * Returns a copy of the state with isArcAvailable set to the given flag.
 */
package mpj.ui.screens.home

object IsArcAvailableUpdater : (HomeScreenState, Boolean) -> HomeScreenState {
    override fun invoke(homeScreenState: HomeScreenState, value: Boolean): HomeScreenState =
        homeScreenState.copy(isArcAvailable = value)
}
