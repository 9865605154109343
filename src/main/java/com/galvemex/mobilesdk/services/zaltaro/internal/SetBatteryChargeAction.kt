/*
 * Passes the battery charge to the underlying service; skipped when the Factory yields no service.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.zaltaro.model.factory.Factory

internal class SetBatteryChargeAction(
    private val charge: Double
) : () -> Unit {

    override operator fun invoke() {
        Factory.getZaltaRoService()?.setBatteryStatus(charge)
    }
}
