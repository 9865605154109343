/*
 * Holds the volume and mute values and enabled flags for one control.
 */
package mpj.ui.screens.home

data class VolumeControlModel(
    val volume: Int,
    val maxVolume: Int,
    val volumeEnabled: Boolean,
    val muteActive: Boolean,
    val muteEnabled: Boolean
) {
    companion object
}
