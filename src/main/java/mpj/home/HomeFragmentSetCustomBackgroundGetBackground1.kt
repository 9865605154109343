/*
 * Returns the background field of a HomeScreenState unchanged;
 * HomeFragmentSetCustomBackgroundSetBackground2 writes the same field.
 */
package mpj.home

import mpj.domain.customization.CustomBackground
import mpj.ui.screens.home.HomeScreenState

object HomeFragmentSetCustomBackgroundGetBackground1 : (HomeScreenState) -> CustomBackground {

    override fun invoke(homeScreenState: HomeScreenState): CustomBackground =
        homeScreenState.background
}
