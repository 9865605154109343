/*
 * Loads devices into the service's state and always reports true.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.zaltaro.model.device.Device

internal class InitializeDevicesAction(
    private val devices: List<Device>?,
    private val service: ZaltaRoServiceImpl
) : () -> Boolean {

    override operator fun invoke(): Boolean {
        // Each device goes through the service's update, so an empty list changes nothing, while
        // null clears both the device set and the state map.
        devices?.let {
            it.forEach { device -> service.updateDeviceState(device) }
        } ?: run {
            service.devices.setValue(setOf())
            service.deviceStates.setValue(mutableMapOf())
        }
        return true
    }
}
