/*
 * Returns a copy of a HomeScreenState with badges replaced, so a Badges built by HelpSetter or
 * ProfileSetter is stored.
 */
package mpj.home

import gk.MapConsumer
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.HomeScreenState.Badges

object BadgesSetter2 : MapConsumer<HomeScreenState, Badges, HomeScreenState> {
    override fun invoke(propertyReceiver: HomeScreenState, value: Badges): HomeScreenState {
        return propertyReceiver.copy(badges = value)
    }
}
