/*
 * Returns activeProgramId as it is, null included, without wrapping it in Either.
 */
package mpj.ui.screens.home

object NullableActiveProgramIdGetter : (HomeScreenState) -> Int? {
    override fun invoke(homeScreenState: HomeScreenState): Int? = homeScreenState.activeProgramId
}
