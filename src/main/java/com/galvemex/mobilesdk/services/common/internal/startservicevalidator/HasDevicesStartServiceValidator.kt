/*
 * Fails validation with an InvalidArgument NoDevice error when the device set given at
 * construction is empty, and passes otherwise.
 */
package com.galvemex.mobilesdk.services.common.internal.startservicevalidator

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result

/**
 * A service made for no device does not start.
 */
class HasDevicesStartServiceValidator(
    private val devices: Set<PairedDevice>,
    private val logger: Logger,
) : StartServiceValidator {
    override fun validate(): Result<Unit, SMError> {
        // The set is fixed at construction, so this check gives the same answer on every call; an
        // empty set always fails.
        if (devices.isNotEmpty()) return Result.Success(Unit)
        val message = "Cannot start service, reason: no devices selected."
        logger.debug(TAG, message)
        return Result.Failure(SMError.InvalidArgument(InvalidArgumentReason.InvalidDeviceSet(InvalidDeviceSetReason.NoDevice(message))))
    }
}
