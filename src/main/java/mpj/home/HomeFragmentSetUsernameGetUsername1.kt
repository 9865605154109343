/*
 * Returns the non-null username of a HomeScreenState unchanged.
 */
package mpj.home

import mpj.ui.screens.home.HomeScreenState

object HomeFragmentSetUsernameGetUsername1 : (HomeScreenState) -> String {

    override fun invoke(homeScreenState: HomeScreenState): String =
        homeScreenState.username
}
