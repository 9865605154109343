/*
 * Reads the volume control model from a home screen state, with the same body as the
 * SetVolumeEnabled getter.
 */
package app.home

import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetVolumeStateGetVolumeControlModel : (HomeScreenState) -> VolumeControlModel {
    override operator fun invoke(homeScreenState: HomeScreenState): VolumeControlModel =
        homeScreenState.volumeControlModel
}
