package mpj.ui.screens.home

/**
 * Helper object for [HomeScreenState] that retrieves the `avatarUri` if it exists.
 */
object NullableAvatarUriGetter : (HomeScreenState) -> String? {
    /**
     * Extracts the optional avatar URI string from the provided [HomeScreenState].
     */
    override operator fun invoke(value: HomeScreenState): String? = value.avatarUri
}
