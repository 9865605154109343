/*
 * Returns the volumeControlModel of a HomeScreenState; HomeFragmentSetMuteEnabledGetMuteEnabled1
 * then reads muteEnabled from that model.
 */
package mpj.home

import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetMuteEnabledGetVolumeControlModel1 : (HomeScreenState) -> VolumeControlModel {

    override fun invoke(homeScreenState: HomeScreenState): VolumeControlModel =
        homeScreenState.volumeControlModel
}
