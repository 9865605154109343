/*
 * Function object that reads the volume control model out of a home screen state, changing
 * nothing.
 */
package app.home

import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetVolumeEnabledGetVolumeControlModel : (HomeScreenState) -> VolumeControlModel {
    override operator fun invoke(homeScreenState: HomeScreenState): VolumeControlModel =
        homeScreenState.volumeControlModel
}
