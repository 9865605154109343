/*
 * Binds one preset to the service, so that once registration is over, any change to that preset's
 * tracked properties triggers handlePresetIdNameChangeEvent.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty

/**
 * Called when tracked properties of a preset change.
 * Includes the properties that changed.
 */
internal class PresetIdNameChangeHandler(
    private val service: BasicRemoteControlServiceImpl,
    private val preset: Preset
) : (RegistrationCascade<BasicRemoteControlServiceImpl, Preset>, Set<PresetTrackableProperty>) -> Unit {

    override fun invoke(
        presetCascade: RegistrationCascade<BasicRemoteControlServiceImpl, Preset>,
        properties: Set<PresetTrackableProperty>
    ) {
        // Events raised during registration are dropped.
        if (!presetCascade.isRegistering) {
            // Passes the preset captured at construction rather than presetCascade.target, and
            // ignores which properties changed.
            service.handlePresetIdNameChangeEvent(preset)
        }
    }
}
