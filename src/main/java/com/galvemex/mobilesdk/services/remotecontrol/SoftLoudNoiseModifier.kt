package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideDependentModifier

/**
 * Soft and loud noise setting of the active custom program, per side.
 */
interface SoftLoudNoiseModifier : SideDependentModifier<Double>
