/*
 * Returns a Badges copy with only profile changed, leaving the given Badges unmodified.
 */
package mpj.home

import gk.MapConsumer
import mpj.ui.screens.home.HomeScreenState.Badges

object ProfileSetter : MapConsumer<Badges, Boolean, Badges> {
    override fun invoke(propertyReceiver: Badges, value: Boolean): Badges {
        return propertyReceiver.copy(profile = value)
    }
}
