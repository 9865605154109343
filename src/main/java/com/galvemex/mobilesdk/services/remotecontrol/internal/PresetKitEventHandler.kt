/*
 * Passes each change of the remote control's preset kit to handlePresetKitEvent. Unlike the error
 * and warning handlers, it applies no isRegistering check, so registration-time values are handled
 * too.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

/**
 * Called when the PresetKit property of the remote control changes.
 */
internal class PresetKitEventHandler(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) -> Unit {

    override fun invoke(remoteControlCascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>) =
        service.handlePresetKitEvent(remoteControlCascade)
}
