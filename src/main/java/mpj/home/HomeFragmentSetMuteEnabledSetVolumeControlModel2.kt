/*
 * Returns a copy of a HomeScreenState with volumeControlModel replaced, so a model changed by
 * HomeFragmentSetMuteEnabledSetMuteEnabled2 can be put back into the screen state.
 */
package mpj.home

import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetMuteEnabledSetVolumeControlModel2 : (HomeScreenState, VolumeControlModel) -> HomeScreenState {

    override operator fun invoke(
        homeScreenState: HomeScreenState,
        value: VolumeControlModel
    ): HomeScreenState =
        homeScreenState.copy(
            volumeControlModel = value
        )
}
