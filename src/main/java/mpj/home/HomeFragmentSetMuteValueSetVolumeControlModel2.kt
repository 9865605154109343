/*
 * Returns a copy of a HomeScreenState with volumeControlModel replaced, the same write as
 * HomeFragmentSetMuteEnabledSetVolumeControlModel2, so a model changed by
 * HomeFragmentSetMuteValueSetMuteActive2 can be stored back.
 */
package mpj.home

import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetMuteValueSetVolumeControlModel2 : (HomeScreenState, VolumeControlModel) -> HomeScreenState {
    override operator fun invoke(
        homeScreenState: HomeScreenState,
        value: VolumeControlModel
    ): HomeScreenState =
        homeScreenState.copy(
            volumeControlModel = value
        )
}
