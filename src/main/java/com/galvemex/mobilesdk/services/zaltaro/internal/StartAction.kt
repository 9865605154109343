/*
 * Registers the service as connection and service observer, sets the auth token and starts the
 * underlying service with the given ids, then reports success through the optional result
 * callback.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.zaltaro.model.factory.Factory

internal class StartAction(
    private val service: ZaltaRoServiceImpl,
    private val authToken: String,
    private val rids: List<String>,
    private val result: ((AsyncResult<Unit, SMError>) -> Unit)?
) : () -> Unit {

    override operator fun invoke() {
        Factory.getConnection()?.registerObserver(service)
        Factory.getZaltaRoService()?.registerObserver(service)
        Factory.getZaltaRoService()?.setToken(authToken)
        // The ids are copied into a new mutable list, so the stored list itself is not passed on.
        Factory.getZaltaRoService()?.startWithIds(rids.toMutableList())
        // report success, unless the service has been disposed in the meantime
        service.asyncCondCheckDisposed { StartResultCallbackAction(result)() }
    }
}
