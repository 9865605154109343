package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

/**
 * Called when the RemoteControl Service's DeviceInfo property changes.
 * Gets also called at registration.
 */
internal class DeviceInfoHandler(
    private val service: BasicRemoteControlServiceImpl
) :
    (RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) -> Unit {

    /**
     * No isRegistering check: the service also receives the value present at registration, not
     * only later changes.
     */
    override fun invoke(remoteControlCascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) =
        service.handleDeviceInfoEvent(remoteControlCascade)
}
