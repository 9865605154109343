package mpj.home

import gk.ActionCallback
import mpj.ui.screens.home.HomeScreenState.Badges

object LanreMexGetter : ActionCallback<Badges, Boolean> {
    /**
     * Reads lanreMex from Badges; takes the Badges a badges getter returns.
     */
    override fun invoke(value: Badges): Boolean {
        return value.lanreMex
    }
}
