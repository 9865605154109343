package mpj.ui.screens.home

/**
 * Helper object for [HomeScreenState] that retrieves the volume control model.
 */
object VolumeControlModelGetter : (HomeScreenState) -> VolumeControlModel {
    /**
     * Extracts the volume control model from the provided [HomeScreenState].
     */
    override operator fun invoke(value: HomeScreenState): VolumeControlModel = value.volumeControlModel
}
