package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

/**
 * Called when the ModelState property of the remote control changes.
 * Gets also called at registration.
 */
internal class ModelStateHandler(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) -> Unit {

    /**
     * Forwards every call, including the one at registration, so the service starts from the
     * current model state.
     */
    override fun invoke(remoteControlCascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) =
        service.handleModelStateEvent(remoteControlCascade)
}
