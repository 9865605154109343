package mpj.home

import gk.MapConsumer
import mpj.ui.screens.home.HomeScreenState.Badges

object LanreMexSetter : MapConsumer<Badges, Boolean, Badges> {
    /**
     * Changes only lanreMex; pass the result to a badges setter.
     */
    override fun invoke(propertyReceiver: Badges, value: Boolean): Badges {
        return propertyReceiver.copy(lanreMex = value)
    }
}
