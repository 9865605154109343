/*
 * Returns the nullableAvatarUri of a HomeScreenState as is, so callers must handle a null value.
 */
package mpj.home

import mpj.ui.screens.home.HomeScreenState

object HomeFragmentSetUserImageGetNullableAvatarUri1 : (HomeScreenState) -> String? {

    override fun invoke(homeScreenState: HomeScreenState): String? =
        homeScreenState.nullableAvatarUri
}
