package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideDependentModifier

/**
 * Treble of the active custom program, per side.
 */
interface TrebleModifier : SideDependentModifier<Double>
