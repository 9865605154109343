/*
 * Marks a type exposing one change event that carries notifications of the given type.
 */
package com.galvemex.remotecontrol.interfacemodel

import com.galvemex.remotecontrol.interfacemodel.common.Event

interface Cascadeable<NotificationType, EventType : Event<NotificationType>> {
    val propertyChanged: EventType
}
