/*
 * Keeps an ordered list of connection observers and passes each device connect or disconnect event
 * to all of them in registration order. Observers register and unregister through the notifier
 * interface, while the owning manager calls the two notify methods and the bulk clear.
 */
package com.galvemex.health.device

import com.galvemex.health.component.DeviceConnectionNotifier
import com.galvemex.health.component.DeviceConnectionObserver
import com.galvemex.mobilecore.Device

/**
 * Notifier to register [DeviceConnectionObserver]
 */
internal class DeviceConnectionNotifierImpl : DeviceConnectionNotifier {

    private val connectionObserversRegistry = ArrayList<DeviceConnectionObserver>()

    fun notifyObserversOnConnection(device: Device) =
        connectionObserversRegistry.forEach {
            it.onConnected(device)
        }

    fun notifyObserversOnDisconnection(device: Device) =
        connectionObserversRegistry.forEach {
            it.onDisconnected(device)
        }

    override fun registerObserver(observer: DeviceConnectionObserver) {
        // The list is not deduplicated, so an observer registered twice is notified twice per
        // event, and one unregister call removes only one of its entries.
        connectionObserversRegistry.add(observer)
    }

    fun unregisterAllConnectionObservers() {
        connectionObserversRegistry.clear()
    }

    override fun unregisterObserver(observer: DeviceConnectionObserver) {
        connectionObserversRegistry.remove(observer)
    }

}
