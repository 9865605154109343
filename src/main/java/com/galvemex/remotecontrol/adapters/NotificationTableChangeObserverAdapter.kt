/*
 * Bridges mobilecore notification-table callbacks to a remote-control observer: each ObjectId is
 * unwrapped to its integer id, and the stored DeviceAdapter is reported instead of the mobilecore
 * device argument.
 */
package com.galvemex.remotecontrol.adapters

import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectNotifier
import com.galvemex.remotecontrol.NotificationTableChangeObserver

internal class NotificationTableChangeObserverAdapter(var adaptee: NotificationTableChangeObserver, var device: DeviceAdapter): ObjectNotifier.NotificationTableChangeObserver {
    override fun onNotificationTableChanged(device: com.galvemex.mobilecore.Device, ids: MutableSet<ObjectId>) {
        val idSet = HashSet<Int>()

        ids.forEach { idSet.add(it.id) }
        adaptee.onNotificationTableChangeObserver(this.device, idSet)
    }
}
