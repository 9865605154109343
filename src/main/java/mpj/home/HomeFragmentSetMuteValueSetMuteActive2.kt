/*
 * Returns a copy of a VolumeControlModel with only muteActive set to the given value, leaving
 * muteEnabled as it was.
 */
package mpj.home

import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetMuteValueSetMuteActive2 : (VolumeControlModel, Boolean) -> VolumeControlModel {

    override fun invoke(
        volumeControlModel: VolumeControlModel,
        value: Boolean
    ): VolumeControlModel =
        volumeControlModel.copy(
            muteActive = value
        )
}
