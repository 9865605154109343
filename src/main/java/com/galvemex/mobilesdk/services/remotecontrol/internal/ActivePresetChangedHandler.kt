/*
 * Turns a preset-kit cascade callback into a call on the service's active-preset handler, passing
 * the cascade through unchanged.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

/**
 * Called when the active preset changes.
 */
internal class ActivePresetChangedHandler(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) -> Unit {

    override fun invoke(presetKitCascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) {
        // Runs for every cascade, registering or not, because no isRegistering check is made here.
        service.handleActivePresetChangedEvent(presetKitCascade)
    }
}
