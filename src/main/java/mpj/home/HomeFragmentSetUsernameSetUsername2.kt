/*
 * Returns a copy of a HomeScreenState with only username replaced by the given string, leaving the
 * other fields as they were.
 */
package mpj.home

import mpj.ui.screens.home.HomeScreenState

object HomeFragmentSetUsernameSetUsername2 : (HomeScreenState, String) -> HomeScreenState {

    override fun invoke(
        homeScreenState: HomeScreenState,
        value: String
    ): HomeScreenState =
        homeScreenState.copy(
            username = value
        )
}
