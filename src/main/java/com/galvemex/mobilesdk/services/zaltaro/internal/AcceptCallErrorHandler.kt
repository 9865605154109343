/*
 * Reports the outcome of an asynchronous step to the service's error callback. A success becomes
 * an invalid-request error with an invalid-state reason carrying the stored message, while a
 * failure forwards its own error.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

internal class AcceptCallErrorHandler(
    private val service: ZaltaRoServiceImpl,
    private val message: String
) : (AsyncResult<Unit, SMError>) -> Unit {

    override operator fun invoke(result: AsyncResult<Unit, SMError>) {
        if (result is AsyncResult.Success) {
            // Nothing is reported in either branch when the service has no error callback set.
            service.errorCallback?.invoke(
                SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(
                        message
                    )
                )
            )
        } else if (result is AsyncResult.Failure) {
            service.errorCallback?.invoke(result.error)
        }
    }
}
