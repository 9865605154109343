package mpj.ui.screens.home

/**
 * Helper object for [HomeScreenState] that allows updating the username using a functional pattern.
 */
object UsernameSetter : (HomeScreenState, String) -> HomeScreenState {
    /**
     * Transforms an existing [HomeScreenState] by replacing its username with a new value.
     */
    override operator fun invoke(state: HomeScreenState, value: String): HomeScreenState = state.copy(username = value)
}
