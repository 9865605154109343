/*
 * Writes the profile, lanreMex and help badge flags of a HomeScreenState through Arrow optics,
 * using the three values given when the instance is built.
 */
package mpj.home

import arrow.optics.Copy
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.badges
import mpj.ui.screens.home.help
import mpj.ui.screens.home.lanreMex
import mpj.ui.screens.home.profile

// Встановлює видимість бейджів
internal class HomeFragmentSetBadgesVisibility1(
    private val showProfile: Boolean,
    private val showLanreMex: Boolean,
    private val showHelp: Boolean
) : (Copy<HomeScreenState>) -> Unit {

    override fun invoke(copy: Copy<HomeScreenState>) {
        // Each set targets its own field under badges, so the order of the three writes does not
        // change the result.
        with(copy) {
            HomeScreenState.badges.profile set showProfile
            HomeScreenState.badges.lanreMex set showLanreMex
            HomeScreenState.badges.help set showHelp
        }
    }
}
