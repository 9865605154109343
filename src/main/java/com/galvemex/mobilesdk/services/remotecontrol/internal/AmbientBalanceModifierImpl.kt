/*
 * Adjusts a preset's ambient balance through the shared side-independent modifier base, passing it
 * 0.0 and null.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.remotecontrol.AmbientBalanceModifier
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset

internal class AmbientBalanceModifierImpl(
    handler: Handler,
    logger: Logger
) : SideIndependentModifierImpl(handler, logger, 0.0, null), AmbientBalanceModifier {
    /**
     * Hands the base class the ambient balance of whichever preset it is given.
     */
    override fun featureOf(preset: Preset) = preset.ambientBalance
}
