/*
 * Fails validation with an Unsupported request error as soon as any currently observed device
 * reports a BIMODAL hearing system type. Monaural and binaural devices pass.
 */
package com.galvemex.mobilesdk.services.common.internal.startservicevalidator

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result

/**
 * A service does not start for a bimodal hearing system.
 */
class NoBimodalHearingTypeStartServiceValidator(
    private val devices: Observable<Set<PairedDevice>>,
    private val logger: Logger,
) : StartServiceValidator {
    override fun validate(): Result<Unit, SMError> {
        // none is true for an empty set, so having no devices passes here; an empty set is caught
        // by HasDevicesStartServiceValidator instead.
        if (devices.value.none { it.hearingSystemType == HearingSystemType.BIMODAL }) return Result.Success(Unit)
        val message = "Cannot start service, reason: bimodal hearing systems are not supported."
        logger.debug(TAG, message)
        return Result.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported(message)))
    }
}
