package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty

/**
 * Handler for changes of the active preset that updates the Advanced Remote Control service availability
 * on an adjustment state change.
 */
internal class ActivePresetChangedAdjustmentHandler(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, Preset>, Set<PresetTrackableProperty>) -> Unit {
    /**
     * The changed properties are ignored, so any tracked preset property change triggers the same
     * availability update regardless of the set's contents.
     */
    override fun invoke(
        cascade: RegistrationCascade<BasicRemoteControlServiceImpl, Preset>,
        properties: Set<PresetTrackableProperty>
    ) {
        service.updateAdvancedRemoteControlServiceAvailableOnAdjustmentStateChangeEvent(cascade)
    }
}
