/*
 * Bridges mobilecore object-change callbacks to a remote-control observer. Each ObjectNotification
 * becomes an ObjectMessage in the same order, and the batch is delivered with the stored
 * DeviceAdapter instead of the mobilecore device.
 */
package com.galvemex.remotecontrol.adapters

import com.galvemex.mobilecore.ObjectNotification
import com.galvemex.mobilecore.ObjectNotifier
import com.galvemex.remotecontrol.ArrayContext
import com.galvemex.remotecontrol.ObjectMessage
import com.galvemex.remotecontrol.ObjectNotifierObserver

internal class ObjectNotifierObserverAdapter(var adaptee: ObjectNotifierObserver, var device: DeviceAdapter) :
    ObjectNotifier.ObjectObserver {
    override fun onObjectChanged(device: com.galvemex.mobilecore.Device, objects: MutableList<ObjectNotification>) {
        val payload = ArrayList<com.galvemex.remotecontrol.ObjectMessage>()

        objects.forEach {
            val context = it.context
            // A missing context stays null, while missing content becomes an empty byte array, so
            // consumers always get a non-null payload.
            payload.add(
                ObjectMessage(
                    it.id.id,
                    if(context != null) ArrayContext(context.offset, context.count) else null,
                    it.content?.content ?: ByteArray(0)
                )
            )
        }
        adaptee.onObjectChanged(this.device, payload)
    }
}
