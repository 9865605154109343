/*
 * Returns a new HomeScreenState with only isArcAvailable replaced; copy leaves the passed-in state
 * unchanged.
 */
package mpj.home

import gk.MapConsumer
import mpj.ui.screens.home.HomeScreenState

object ArcAvailableSetter : MapConsumer<HomeScreenState, Boolean, HomeScreenState> {
    override fun invoke(propertyReceiver: HomeScreenState, value: Boolean): HomeScreenState {
        return propertyReceiver.copy(isArcAvailable = value)
    }
}
