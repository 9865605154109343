/*
 * Returns a Badges copy with only help changed; store it back through a badges setter.
 */
package mpj.home

import gk.MapConsumer
import mpj.ui.screens.home.HomeScreenState.Badges

object HelpSetter : MapConsumer<Badges, Boolean, Badges> {
    override fun invoke(propertyReceiver: Badges, value: Boolean): Badges {
        return propertyReceiver.copy(help = value)
    }
}
