/*
 * Returns a copy of the state with avatarUri replaced by the given string.
 */
package mpj.ui.screens.home

object AvatarUriUpdater : (HomeScreenState, String) -> HomeScreenState {
    override fun invoke(homeScreenState: HomeScreenState, value: String): HomeScreenState =
        homeScreenState.copy(avatarUri = value)
}
