/*
 * Reads the background straight from the state, with no null case to handle.
 */
package mpj.ui.screens.home

import mpj.domain.customization.CustomBackground

object BackgroundGetter : (HomeScreenState) -> CustomBackground {
    override fun invoke(homeScreenState: HomeScreenState): CustomBackground = homeScreenState.background
}
