/*
 * Reads the help flag from a Badges, such as one BadgesGetter1 returns.
 */
package mpj.home

import gk.ActionCallback
import mpj.ui.screens.home.HomeScreenState.Badges

object HelpGetter : ActionCallback<Badges, Boolean> {
    override fun invoke(value: Badges): Boolean {
        return value.help
    }
}
