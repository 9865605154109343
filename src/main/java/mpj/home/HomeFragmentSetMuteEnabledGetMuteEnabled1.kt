/*
 * Returns the muteEnabled flag of a VolumeControlModel, the field
 * HomeFragmentSetMuteEnabledSetMuteEnabled2 writes.
 */
package mpj.home

import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetMuteEnabledGetMuteEnabled1 : (VolumeControlModel) -> Boolean {

    override fun invoke(volumeControlModel: VolumeControlModel): Boolean =
        volumeControlModel.muteEnabled
}
