/*
 * Reports a successful start to the optional result callback, doing nothing when no callback is
 * set.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

internal class StartResultCallbackAction(
    private val result: ((AsyncResult<Unit, SMError>) -> Unit)?
) : () -> Unit {

    override operator fun invoke() {
        result?.invoke(AsyncResult.Success(Unit))
    }
}
