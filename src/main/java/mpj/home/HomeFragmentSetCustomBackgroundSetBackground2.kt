/*
 * Returns a new HomeScreenState with only background replaced through copy, so every other field
 * keeps its value from the given state.
 */
package mpj.home

import mpj.domain.customization.CustomBackground
import mpj.ui.screens.home.HomeScreenState

object HomeFragmentSetCustomBackgroundSetBackground2 : (HomeScreenState, CustomBackground) -> HomeScreenState {

    override fun invoke(
        homeScreenState: HomeScreenState,
        value: CustomBackground
    ): HomeScreenState =
        homeScreenState.copy(
            background = value
        )
}
