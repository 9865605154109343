/*
 * Passes the interruption flag to the underlying service; skipped when the Factory yields no
 * service.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.zaltaro.model.factory.Factory

internal class SetInterruptionAction(
    private val interruption: Boolean
) : () -> Unit {

    override operator fun invoke() {
        Factory.getZaltaRoService()?.setInterruption(interruption)
    }
}
