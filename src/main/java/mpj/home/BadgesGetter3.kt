/*
 * Returns the Badges held in a HomeScreenState, the same read BadgesGetter1 and BadgesGetter5
 * perform.
 */
package mpj.home

import gk.ActionCallback
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.HomeScreenState.Badges

object BadgesGetter3 : ActionCallback<HomeScreenState, Badges> {
    override fun invoke(value: HomeScreenState): Badges {
        return value.badges
    }
}
