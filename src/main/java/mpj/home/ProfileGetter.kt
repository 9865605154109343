/*
 * Reads the profile flag from a Badges obtained through one of the badges getters.
 */
package mpj.home

import gk.ActionCallback
import mpj.ui.screens.home.HomeScreenState.Badges

object ProfileGetter : ActionCallback<Badges, Boolean> {
    override fun invoke(value: Badges): Boolean {
        return value.profile
    }
}
