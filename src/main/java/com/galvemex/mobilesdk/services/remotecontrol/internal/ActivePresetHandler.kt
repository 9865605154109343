package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty

/**
 * Handler for preset kit events.
 *
 * Observes the 'id' trackable property of the active preset and then calls
 * [BasicRemoteControlServiceImpl.handleActivePresetIdChangedEvent]
 */
internal class ActivePresetHandler(
    private val service: BasicRemoteControlServiceImpl,
) : (RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) -> Unit {
    override fun invoke(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) {
        // Only the ID property of the active preset is observed here; changes to other preset
        // properties do not reach handleActivePresetIdChangedEvent.
        cascade.recurring(cascade.target.active) {
            handle(PresetTrackableProperty.ID) { service.handleActivePresetIdChangedEvent(this) }
        }
    }
}
