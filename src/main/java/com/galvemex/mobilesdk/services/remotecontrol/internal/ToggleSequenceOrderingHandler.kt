/*
 * Reacts to a preset-kit cascade by having the service update program ordering, forwarding the
 * cascade untouched. PropagateProgramsUpAction ends with the same service call.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

/**
 * Updates the programs on a toggle sequence ordering event.
 */
internal class ToggleSequenceOrderingHandler(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) -> Unit {

    override fun invoke(presetKitCascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) {
        // There is no registration check, so the initial state is processed as well.
        service.updateProgramsOnToggelOnToggleSequenceOrderingEvent(presetKitCascade)
    }
}
