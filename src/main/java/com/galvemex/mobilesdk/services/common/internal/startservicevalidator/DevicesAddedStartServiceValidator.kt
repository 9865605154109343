/*
 * Refuses a service start with an InvalidState request error while the observed flag says adding
 * the devices failed; otherwise it passes. The flag is read at each validation, so once it is
 * reset the same validator succeeds.
 */
package com.galvemex.mobilesdk.services.common.internal.startservicevalidator

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.Result

/**
 * A service whose devices could not be added to the core does not start.
 */
class DevicesAddedStartServiceValidator(
    private val hadErrorAddingDevice: Observable<Boolean>,
    private val logger: Logger,
) : StartServiceValidator {
    override fun validate(): Result<Unit, SMError> {
        // Reads the current value only; no subscription is kept.
        if (!hadErrorAddingDevice.value) return Result.Success(Unit)
        val message = "Cannot start service, reason: adding the devices failed."
        logger.debug(TAG, message)
        return Result.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(message)))
    }
}
