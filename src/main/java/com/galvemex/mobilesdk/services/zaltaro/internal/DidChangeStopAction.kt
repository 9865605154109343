/*
 * Removes the service as connection observer, then stops the underlying service; a null lookup
 * skips its step.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.zaltaro.model.factory.Factory

internal class DidChangeStopAction(
    private val service: ZaltaRoServiceImpl
) : () -> Unit {

    override operator fun invoke() {
        Factory.getConnection()?.unregisterObserver(service)
        Factory.getZaltaRoService()?.stop()
    }
}
