/*
 * Reads the isArcAvailable flag of a HomeScreenState, the value ArcAvailableSetter writes.
 */
package mpj.home

import gk.ActionCallback
import mpj.ui.screens.home.HomeScreenState

object ArcAvailableGetter : ActionCallback<HomeScreenState, Boolean> {
    override fun invoke(value: HomeScreenState): Boolean {
        return value.isArcAvailable
    }
}
