package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.AmbientBalanceModifier

/**
 * Starts at 0.0, with the base's fourth argument left null.
 */
internal class AmbientBalanceModifierImpl(
    handler: Handler,
    logger: Logger
) : SideIndependentModifierImpl(handler, logger, 0.0, null), AmbientBalanceModifier
