package mpj.ui.screens.home

/**
 * Helper object for [HomeScreenState] that allows updating the volume control model using a functional pattern.
 */
object VolumeControlModelSetter : (HomeScreenState, VolumeControlModel) -> HomeScreenState {
    /**
     * Transforms an existing [HomeScreenState] by replacing its volume control model with a new value.
     */
    override operator fun invoke(state: HomeScreenState, value: VolumeControlModel): HomeScreenState = state.copy(volumeControlModel = value)
}
