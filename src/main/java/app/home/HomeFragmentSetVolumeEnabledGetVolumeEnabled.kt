/*
 * Function object that returns only the volumeEnabled flag of a given volume control model.
 */
package app.home

import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetVolumeEnabledGetVolumeEnabled : (VolumeControlModel) -> Boolean {
    override operator fun invoke(volumeControlModel: VolumeControlModel): Boolean =
        volumeControlModel.volumeEnabled
}
