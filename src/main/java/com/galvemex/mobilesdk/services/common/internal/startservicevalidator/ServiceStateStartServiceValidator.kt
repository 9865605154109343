/*
 * Allows a start only while the observed service state is STOPPED. STARTING, RUNNING and STOPPING
 * fail with an InvalidState error whose message names that state.
 */
package com.galvemex.mobilesdk.services.common.internal.startservicevalidator

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.common.ServiceState

/**
 * A service starts only from STOPPED.
 */
class ServiceStateStartServiceValidator(
    private val serviceState: Observable<ServiceState>,
    private val logger: Logger,
) : StartServiceValidator {
    override fun validate(): Result<Unit, SMError> {
        // Read once, so the logged and returned message shows the same state that was tested.
        val state = serviceState.value
        if (state == ServiceState.STOPPED) return Result.Success(Unit)
        val message = "Cannot start service, reason: service state is $state."
        logger.debug(TAG, message)
        return Result.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(message)))
    }
}
