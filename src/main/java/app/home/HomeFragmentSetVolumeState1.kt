package app.home

import mpj.msdkx.api.remotecontrol.ModifierSetting
import mpj.ui.screens.home.VolumeControlModel

class HomeFragmentSetVolumeState1(private val volumeState: ModifierSetting<Float>) :
    (VolumeControlModel) -> VolumeControlModel {
    /**
     * Scales value by 10 and truncates toward zero, so 0.57 gives 5; steps and enabled copy
     * straight across.
     */
    override operator fun invoke(vcm: VolumeControlModel): VolumeControlModel = vcm.copy(
        volume = (volumeState.value * 10).toInt(), maxVolume = volumeState.steps, volumeEnabled = volumeState.isEnabled
    )
}
