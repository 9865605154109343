/*
 * Keeps the last device-state map it received and diffs each new map against it to fire
 * onConnected and onDisconnected at every registered observer. getConnectionState answers from the
 * same snapshot. Nothing is reported until registerDeviceStates feeds it, and dispose stops the
 * feed and drops the observers.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.component.DeviceConnectionManager
import com.galvemex.health.component.DeviceConnectionObserver
import com.galvemex.health.component.DeviceConnectionState
import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tells the health component when the health service's devices connect and disconnect: a device is
 * connected while its state is RUNNING.
 */
internal class HealthDeviceConnectionManager : DeviceConnectionManager {
    /**
     * Copy-on-write, so observers can register or unregister while a notification loop is
     * iterating them.
     */
    private val observers = CopyOnWriteArraySet<DeviceConnectionObserver>()
    private var deviceStatesToken: ObserverToken? = null
    /**
     * The snapshot is replaced and never mutated, so the next update still diffs against the
     * previous map.
     */
    private var states: Map<PairedDevice, DeviceState> = emptyMap()

    fun registerDeviceStates(deviceStates: Observable<out Map<PairedDevice, DeviceState>>) {
        deviceStatesToken = deviceStates.register { newStates ->
            val old = states
            // toMap copies the map, so later changes to the emitted map cannot alter the snapshot.
            states = newStates.toMap()
            states.forEach { (device, state) ->
                val mcDevice = device.mcDevice ?: return@forEach
                val was = old[device] == DeviceState.RUNNING
                val now = state == DeviceState.RUNNING
                // Only transitions fire, and a device first seen in the RUNNING state counts as
                // newly connected.
                if (now && !was) observers.forEach { it.onConnected(mcDevice) }
                if (!now && was) observers.forEach { it.onDisconnected(mcDevice) }
            }
            // A device that left the map while RUNNING gets one disconnect; a device that was not
            // RUNNING was already reported as disconnected or never connected.
            old.forEach { (device, state) ->
                if (device in states || state != DeviceState.RUNNING) return@forEach
                val mcDevice = device.mcDevice ?: return@forEach
                observers.forEach { it.onDisconnected(mcDevice) }
            }
        }
    }

    override fun registerObserver(observer: DeviceConnectionObserver) {
        observers.add(observer)
    }

    override fun unregisterObserver(observer: DeviceConnectionObserver) {
        observers.remove(observer)
    }

    override fun getConnectionState(device: Device): DeviceConnectionState {
        // Takes the first entry whose device equals the given one or whose serial number matches;
        // an unknown device is reported as DISCONNECTED.
        val state = states.entries.firstOrNull { it.key.mcDevice == device || it.key.serialNumber == device.descriptor.serialNumber }?.value
        return if (state == DeviceState.RUNNING) DeviceConnectionState.CONNECTED else DeviceConnectionState.DISCONNECTED
    }

    fun dispose() {
        // Unregistering first stops further diffs from firing while the observers are being
        // cleared.
        deviceStatesToken?.unregister()
        deviceStatesToken = null
        observers.clear()
    }
}
