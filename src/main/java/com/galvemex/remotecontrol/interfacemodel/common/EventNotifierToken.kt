/*
 * Forwards notifications to an attached event, and both notify overloads end in the list form.
 */
package com.galvemex.remotecontrol.interfacemodel.common

class EventNotifierToken<EventAssociatedDataType : Any?> {
    internal var event: OneTimeEvent<EventAssociatedDataType>? = null

    fun notify(associatedData: List<EventAssociatedDataType>) {
        // Does nothing while no event is attached.
        event?.notify(associatedData)
    }

    fun notify(vararg properties: EventAssociatedDataType)
        = this.notify(properties.toList())
}
