/*
 * Stores a Badges value into a copy of a HomeScreenState; other fields carry over and the given
 * state is not modified.
 */
package mpj.home

import gk.MapConsumer
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.HomeScreenState.Badges

object BadgesSetter4 : MapConsumer<HomeScreenState, Badges, HomeScreenState> {
    override fun invoke(propertyReceiver: HomeScreenState, value: Badges): HomeScreenState {
        return propertyReceiver.copy(badges = value)
    }
}
