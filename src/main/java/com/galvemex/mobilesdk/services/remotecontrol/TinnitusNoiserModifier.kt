package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideIndependentModifier

/**
 * Level of the tinnitus noiser, for both sides.
 */
interface TinnitusNoiserModifier : SideIndependentModifier<Double>
