package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Balance between the streamed and the ambient sound, for both sides.
 */
interface AmbientBalanceModifier : SideIndependentModifier<Double>
