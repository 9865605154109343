/*
 * Returns a copy of the home screen state with the given volume control model in place, leaving
 * its other fields as they were.
 */
package app.home

import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetVolumeStateSetVolumeControlModel :
    (HomeScreenState, VolumeControlModel) -> HomeScreenState {
    override operator fun invoke(
        homeScreenState: HomeScreenState,
        value: VolumeControlModel
    ): HomeScreenState = homeScreenState.copy(volumeControlModel = value)
}
