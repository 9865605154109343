package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.services.common.SideDependentModifier

/**
 * Level of the tinnitus noiser, per side.
 */
interface TinnitusNoiserModifier : SideDependentModifier<Double>
