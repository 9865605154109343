/*
 * Returns the Badges held in a HomeScreenState; the result is the input HelpGetter and
 * ProfileGetter take.
 */
package mpj.home

import gk.ActionCallback
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.HomeScreenState.Badges

object BadgesGetter5 : ActionCallback<HomeScreenState, Badges> {
    override fun invoke(value: HomeScreenState): Badges {
        return value.badges
    }
}
