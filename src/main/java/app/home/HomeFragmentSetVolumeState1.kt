package app.home

import mpj.msdkx.api.remotecontrol.ModifierSetting
import mpj.ui.screens.home.VolumeControlModel
import kotlin.math.roundToInt

class HomeFragmentSetVolumeState1(private val volumeState: ModifierSetting<Float>) :
    (VolumeControlModel) -> VolumeControlModel {
    /**
     * Scales the normalized value to the steps (the ring sends step / steps back), so 0.5 of 16
     * gives 8; steps and enabled copy straight across.
     */
    override operator fun invoke(vcm: VolumeControlModel): VolumeControlModel = vcm.copy(
        volume = (volumeState.value * volumeState.steps).roundToInt(), maxVolume = volumeState.steps, volumeEnabled = volumeState.isEnabled
    )
}
