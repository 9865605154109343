package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideDependentModifier

/**
 * Noise reduction of the active custom program, per side.
 */
interface NoiseReductionModifier : SideDependentModifier<Double>
