/*
 * Extension properties, each named deglued, that convert core model values into the interface
 * model's types. DeviceInfo is copied field by field, and the enum-like values are mapped in when
 * expressions without an else. Because those expressions must cover every case, a constant added
 * to a source type stops compilation until it is mapped here.
 */
package com.galvemex.remotecontrol.gluehelper

import com.galvemex.mobilecore.DeviceCrosIdentification
import com.galvemex.remotecontrol.CrosSide
import com.galvemex.remotecontrol.DeviceInfo
import com.galvemex.remotecontrol.interfacemodel.common.HearingDeviceInfo
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarningCode
import com.galvemex.remotecontrol.interfacemodel.features.roger.RogerLicense

/** The interface model's view of what the core reports of a device. */
public val DeviceInfo.deglued: HearingDeviceInfo
    get() = HearingDeviceInfo(
        isPaired = paired,
        isBinaurallyFitted = binaurallyFitted,
        privateLabel = privateLabel.deglued,
        rogerLicenses = rogerLicenses.map { RogerLicense(it.status.deglued, it.category.deglued) },
        persistableCustomPresetsLimit = persistableCustomPresetsLimit,
        persistableCustomPresetsPerBaseLimit = persistableCustomPresetsPerBaseLimit,
    )

/** The CROS role of a device; null for a device that is not part of a CROS fitting. */
public val DeviceCrosIdentification.deglued: CrosSide?
    get() = when (this) {
        // Callers must read a null CrosSide as a device that is not in a CROS fitting.
        DeviceCrosIdentification.NoCros -> null
        DeviceCrosIdentification.CrosRx -> CrosSide.RX
        DeviceCrosIdentification.CrosTx -> CrosSide.TX
    }

/**
 * Both warning code types share a simple name, so the core one is fully qualified and the imported
 * one is the interface model's. Each constant maps to the constant of the same name.
 */
public val com.galvemex.remotecontrol.RemoteControlWarningCode.deglued: RemoteControlWarningCode
    get() = when (this) {
        com.galvemex.remotecontrol.RemoteControlWarningCode.CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM ->
            RemoteControlWarningCode.CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM
        com.galvemex.remotecontrol.RemoteControlWarningCode.CUSTOM_PRESETS_FULL -> RemoteControlWarningCode.CUSTOM_PRESETS_FULL
        com.galvemex.remotecontrol.RemoteControlWarningCode.TOGGLE_FULL -> RemoteControlWarningCode.TOGGLE_FULL
    }
