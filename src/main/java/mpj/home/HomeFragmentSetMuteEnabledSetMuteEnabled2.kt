/*
 * Returns a copy of a VolumeControlModel with only muteEnabled set to the given value, keeping
 * muteActive and the other fields.
 */
package mpj.home

import mpj.ui.screens.home.VolumeControlModel

object HomeFragmentSetMuteEnabledSetMuteEnabled2 : (VolumeControlModel, Boolean) -> VolumeControlModel {

    override fun invoke(
        volumeControlModel: VolumeControlModel,
        value: Boolean
    ): VolumeControlModel =
        volumeControlModel.copy(
            muteEnabled = value
        )
}
