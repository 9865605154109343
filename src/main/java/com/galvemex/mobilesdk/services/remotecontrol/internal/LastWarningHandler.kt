/*
 * Forwards changes to the remote control's last warning to the service, but drops any that arrive
 * while the cascade is registering.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

/**
 * Called when the RemoteControl Service's lastWarning changes.
 */
internal class LastWarningHandler(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) -> Unit {

    override fun invoke(remoteControlCascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) {
        // Skipping registration means the initial warning value never reaches
        // handleLastWarningEvent, and only later changes do.
        if (!remoteControlCascade.isRegistering) {
            service.handleLastWarningEvent(remoteControlCascade)
        }
    }
}
