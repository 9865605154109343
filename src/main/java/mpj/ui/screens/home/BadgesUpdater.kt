/*
 * Returns a copy of the state with badges replaced and other fields kept.
 */
package mpj.ui.screens.home

object BadgesUpdater : (HomeScreenState, HomeScreenState.Badges) -> HomeScreenState {
    override fun invoke(homeScreenState: HomeScreenState, value: HomeScreenState.Badges): HomeScreenState =
        homeScreenState.copy(badges = value)
}
