/*
 * Maps the three sensitivity levels one to one in both directions. Only the middle level changes
 * its name: MEDIUM in the core, MID in the SDK.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.monitoring.MOTapSensitivity

/**
 * Conversions between the core's tap sensitivity and the SDK's.
 */
internal object TapSensitivityExtension {
    /**
     * The when is exhaustive, so a new core level will not compile until it is mapped.
     */
    fun toTapSensitivity(sensitivity: MOTapSensitivity): TapSensitivity = when (sensitivity) {
        MOTapSensitivity.LOW -> TapSensitivity.LOW
        MOTapSensitivity.MEDIUM -> TapSensitivity.MID
        MOTapSensitivity.HIGH -> TapSensitivity.HIGH
    }

    fun toMOTapSensitivity(sensitivity: TapSensitivity): MOTapSensitivity = when (sensitivity) {
        TapSensitivity.LOW -> MOTapSensitivity.LOW
        TapSensitivity.MID -> MOTapSensitivity.MEDIUM
        TapSensitivity.HIGH -> MOTapSensitivity.HIGH
    }
}
