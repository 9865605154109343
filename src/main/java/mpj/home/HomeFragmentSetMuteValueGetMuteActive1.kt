/*
 * Returns the muteActive flag of a VolumeControlModel, a field separate from its muteEnabled flag.
 */
package mpj.home

import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetMuteValueGetMuteActive1 : (VolumeControlModel) -> Boolean {

    override fun invoke(volumeControlModel: VolumeControlModel): Boolean =
        volumeControlModel.muteActive
}
