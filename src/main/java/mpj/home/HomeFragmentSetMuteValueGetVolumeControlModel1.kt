/*
 * Returns the volumeControlModel of a HomeScreenState, the same read as
 * HomeFragmentSetMuteEnabledGetVolumeControlModel1, for HomeFragmentSetMuteValueGetMuteActive1 to
 * use.
 */
package mpj.home

import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetMuteValueGetVolumeControlModel1 : (HomeScreenState) -> VolumeControlModel {

    override fun invoke(homeScreenState: HomeScreenState): VolumeControlModel =
        homeScreenState.volumeControlModel
}
