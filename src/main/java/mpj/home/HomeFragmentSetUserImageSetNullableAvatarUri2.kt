/*
 * Returns a copy of a HomeScreenState with nullableAvatarUri set to the given value; passing null
 * stores null instead of keeping the old value.
 */
package mpj.home

import mpj.ui.screens.home.HomeScreenState

object HomeFragmentSetUserImageSetNullableAvatarUri2 : (HomeScreenState, String?) -> HomeScreenState {
    override fun invoke(
        homeScreenState: HomeScreenState,
        value: String?
    ): HomeScreenState =
        homeScreenState.copy(
            nullableAvatarUri = value
        )
}
