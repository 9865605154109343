/*
 * Each subclass is one failure reason with a readable description; the default message is used
 * unless the caller passes another, and toString shows the class name with that description.
 */
package com.galvemex.mobilesdk.common

/**
 * Why the connection to a device failed.
 */
sealed class ConnectionFailureReason(val description: String = "") {
    /**
     * These are plain classes, not objects, so two instances are never equal even with the same
     * message; match them with is.
     */
    class BluetoothAdapterTurnedOff(message: String = "Bluetooth adapter turned off.") : ConnectionFailureReason(message)
    class Cancelled(message: String = "Connection cancelled.") : ConnectionFailureReason(message)
    class DeviceHearingSystemTypeCiBimodalHi(message: String = "Connecting to a bimodal hearing device is not supported.") : ConnectionFailureReason(message)
    class ExclusiveConnectionAlreadyOpen(message: String = "An exclusive connection is already open.") : ConnectionFailureReason(message)
    class GeneralFailure(message: String = "Connection failed.") : ConnectionFailureReason(message)
    class IncompatibleProtocol(message: String = "Incompatible protocol.") : ConnectionFailureReason(message)
    class InsufficientAppPermissions(message: String = "Insufficient app permissions.") : ConnectionFailureReason(message)
    class InvalidState(message: String = "Invalid state.") : ConnectionFailureReason(message)
    class PairingLostOnMobile(message: String = "Pairing lost on mobile.") : ConnectionFailureReason(message)
    class PairingLostOnRemoteDevice(message: String = "Pairing lost on remote device.") : ConnectionFailureReason(message)
    /**
     * SMError.isIncompatibleFirmwareVersions tests for this class inside a ConnectionFailure.
     */
    class IncompatibleFirmwareVersions(message: String = "Firmware versions of the devices are not compatible.") : ConnectionFailureReason(message)

    /**
     * Example: GeneralFailure() prints as GeneralFailure(description='Connection failed.').
     */
    override fun toString(): String = "${this::class.java.simpleName}(description='$description')"
}
