package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideDependentModifier

/**
 * Middle frequencies of the active custom program, per side.
 */
interface MiddleModifier : SideDependentModifier<Double>
