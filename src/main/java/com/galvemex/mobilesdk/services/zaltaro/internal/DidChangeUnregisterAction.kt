/*
 * Removes the service as observer of the underlying service, doing nothing when the Factory yields
 * none.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.zaltaro.model.factory.Factory

internal class DidChangeUnregisterAction(
    private val service: ZaltaRoServiceImpl
) : () -> Unit {

    override operator fun invoke() {
        Factory.getZaltaRoService()?.unregisterObserver(service)
    }
}
