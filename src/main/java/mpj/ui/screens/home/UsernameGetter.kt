package mpj.ui.screens.home

/**
 * Helper object for [HomeScreenState] that retrieves the username.
 */
object UsernameGetter : (HomeScreenState) -> String {
    /**
     * Extracts the username from the provided [HomeScreenState].
     */
    override operator fun invoke(value: HomeScreenState): String = value.username
}
