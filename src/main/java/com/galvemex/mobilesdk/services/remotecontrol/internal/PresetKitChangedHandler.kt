/*
 * Forwards each preset kit event cascade unchanged to the service's handlePresetsChangedEvent and
 * keeps no state of its own.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

/**
 * Handler that forwards preset kit events to [BasicRemoteControlServiceImpl.handlePresetsChangedEvent].
 */
internal class PresetKitChangedHandler(
    private val service: BasicRemoteControlServiceImpl,
) : (RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) -> Unit {
    /**
     * The cascade's target is the preset kit feature, and nothing is filtered or checked before it
     * is forwarded.
     */
    override fun invoke(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) {
        service.handlePresetsChangedEvent(cascade)
    }
}
