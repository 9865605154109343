package com.galvemex.mobilesdk.common

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.pairing.PairingFailureReason
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoFailureReason

/**
 * Errors reported by the SDK services, each with a readable [description].
 */
sealed class SMError(val description: String, val severity: SMSeverity = SMSeverity.ERROR) {

    /** The request can not be served in the current state of the service or device. */
    class InvalidRequest(val reason: InvalidRequestReason) : SMError(reason.description)

    /** An argument of the call was not valid. */
    class InvalidArgument(val reason: InvalidArgumentReason) : SMError(reason.description)

    /** An unexpected failure inside the SDK. */
    class InternalError(message: String = "Internal error.") : SMError(message)

    /** An operation completed without giving a result. */
    class OperationReturnedNull(message: String = "Operation returned null.") : SMError(message)

    /** The request was aborted before it completed. */
    class RequestCanceled(message: String = "Request canceled.") : SMError(message)

    /** Several devices failed; [errors] holds one error each. */
    class MultipleErrors(val errors: List<SMError>) :
        SMError(errors.joinToString(separator = "; ") { it.description })

    /** The connection to [device] failed. */
    class ConnectionFailure(val device: PairedDevice, val reason: ConnectionFailureReason) :
        SMError("Connection failure for device ${device.serialNumber}: ${reason.description}")

    /** A remote control request failed. */
    class RemoteControlFailure(val reason: RemoteControlFailureReason, severity: SMSeverity = SMSeverity.ERROR) :
        SMError(reason.description, severity)

    /** Pairing [device] failed. */
    class PairingFailure(val device: DiscoveredDevice, val reason: PairingFailureReason) :
        SMError("Pairing failure for device ${device.serialNumber}: ${reason.description}")

    /** A remote support request failed. */
    class ZaltaRoFailure(val reason: ZaltaRoFailureReason) : SMError(reason.description)

    override fun toString(): String = "${this::class.java.simpleName}(description='$description', severity=$severity)"
}
