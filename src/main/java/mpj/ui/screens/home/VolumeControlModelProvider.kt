package mpj.ui.screens.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/** Preview states of the volume control: usable, muted, and disabled (no devices connected). */
class VolumeControlModelProvider : PreviewParameterProvider<VolumeControlModel> {
    override val values: Sequence<VolumeControlModel> = sequenceOf(
        VolumeControlModel(volume = 4, maxVolume = 10, volumeEnabled = true, muteActive = false, muteEnabled = true),
        VolumeControlModel(volume = 4, maxVolume = 10, volumeEnabled = false, muteActive = true, muteEnabled = true),
        VolumeControlModel(volume = 0, maxVolume = 10, volumeEnabled = false, muteActive = false, muteEnabled = false),
    )
}
