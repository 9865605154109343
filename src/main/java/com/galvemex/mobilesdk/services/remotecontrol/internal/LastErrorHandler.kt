/*
 * Forwards changes to the remote control's last error to the service, but skips any that arrive
 * while the cascade is still registering.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

/**
 * Called when the RemoteControl Service's lastError changes.
 */
internal class LastErrorHandler(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) -> Unit {

    override fun invoke(remoteControlCascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) {
        // Registration-time values are ignored, so only later changes reach handleLastErrorEvent.
        if (!remoteControlCascade.isRegistering) {
            service.handleLastErrorEvent(remoteControlCascade)
        }
    }
}
