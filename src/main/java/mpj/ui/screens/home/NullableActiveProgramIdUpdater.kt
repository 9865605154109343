/*
 * Returns a copy with activeProgramId set to the given value; passing null clears it.
 */
package mpj.ui.screens.home

object NullableActiveProgramIdUpdater : (HomeScreenState, Int?) -> HomeScreenState {
    override fun invoke(homeScreenState: HomeScreenState, value: Int?): HomeScreenState =
        homeScreenState.copy(activeProgramId = value)
}
