/*
 * Returns a copy of the state with background replaced, leaving every other field as it was.
 */
package mpj.ui.screens.home

import mpj.domain.customization.CustomBackground

object BackgroundUpdater : (HomeScreenState, CustomBackground) -> HomeScreenState {
    override fun invoke(homeScreenState: HomeScreenState, value: CustomBackground): HomeScreenState =
        homeScreenState.copy(background = value)
}
