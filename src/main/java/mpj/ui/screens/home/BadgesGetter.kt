/*
 * Reads the badges from the state; the field's type is non-null.
 */
package mpj.ui.screens.home

object BadgesGetter : (HomeScreenState) -> HomeScreenState.Badges {
    override fun invoke(homeScreenState: HomeScreenState): HomeScreenState.Badges = homeScreenState.badges
}
