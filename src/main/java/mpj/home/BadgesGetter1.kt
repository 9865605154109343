package mpj.home

import gk.ActionCallback
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.HomeScreenState.Badges

/**
 * Its Badges result is the input type of HelpGetter, ProfileGetter, LanreMexGetter.
 */
object BadgesGetter1 : ActionCallback<HomeScreenState, Badges> {
    override fun invoke(value: HomeScreenState): Badges {
        return value.badges
    }
}
