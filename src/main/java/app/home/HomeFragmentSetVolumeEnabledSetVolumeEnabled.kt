/*
 * Function object that returns a copy of the volume control model in which only volumeEnabled
 * takes the given value.
 */
package app.home

import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetVolumeEnabledSetVolumeEnabled :
    (VolumeControlModel, Boolean) -> VolumeControlModel {
    override operator fun invoke(
        volumeControlModel: VolumeControlModel,
        volumeEnabled: Boolean
    ): VolumeControlModel = volumeControlModel.copy(volumeEnabled = volumeEnabled)
}
