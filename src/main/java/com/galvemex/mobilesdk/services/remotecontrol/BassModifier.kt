package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideDependentModifier

/**
 * Bass of the active custom program, per side.
 */
interface BassModifier : SideDependentModifier<Double>
