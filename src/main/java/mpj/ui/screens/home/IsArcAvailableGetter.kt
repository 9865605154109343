/*
 * Reads isArcAvailable from the state as a plain Boolean.
 */
package mpj.ui.screens.home

object IsArcAvailableGetter : (HomeScreenState) -> Boolean {
    override fun invoke(homeScreenState: HomeScreenState): Boolean = homeScreenState.isArcAvailable
}
