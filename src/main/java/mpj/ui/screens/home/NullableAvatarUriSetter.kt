package mpj.ui.screens.home

/**
 * Helper object for [HomeScreenState] that allows updating the `avatarUri` using a functional pattern.
 */
object NullableAvatarUriSetter : (HomeScreenState, String?) -> HomeScreenState {
    /**
     * Transforms an existing [HomeScreenState] by replacing its avatar URI with a new value.
     */
    override operator fun invoke(state: HomeScreenState, value: String?): HomeScreenState = state.copy(avatarUri = value)
}
