package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.mobilesdk.services.remotecontrol.PersistableCustomProgramsLimit
import com.galvemex.mobilesdk.services.remotecontrol.PersistencyFeature
import com.galvemex.remotecontrol.interfacemodel.common.HearingDeviceInfo
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset

/**
 * How many custom programs the devices can store, from the device information of the remote
 * control; with two devices the smaller limit counts. Available while a preset is active.
 */
internal class PersistencyFeatureImpl(handler: Handler, logger: Logger) : FeatureImpl<Preset>(handler, logger), PersistencyFeature {

    override val persistableCustomProgramsLimit: Observable<PersistableCustomProgramsLimit> =
        Observable(PersistableCustomProgramsLimit(0, 0), handler, logger)

    override fun featureOf(preset: Preset): Preset = preset

    override fun onUpdate(feature: Preset?) = Unit

    /** Takes the limits of the devices from the remote control's device information. */
    fun update(deviceInfo: SideRelated.Individual<HearingDeviceInfo?>?) {
        val infos = listOfNotNull(deviceInfo?.lvalue, deviceInfo?.rvalue)
        persistableCustomProgramsLimit.value = PersistableCustomProgramsLimit(
            total = infos.minOfOrNull { it.persistableCustomPresetsLimit } ?: 0,
            perBaseType = infos.minOfOrNull { it.persistableCustomPresetsPerBaseLimit } ?: 0,
        )
    }
}
