/*
 * Lists the causes a failed device operation can report, from a missing link to failed access id
 * checks.
 */
package com.galvemex.mobilecore

/** Why a device operation failed. */
enum class CommunicationFailureReason {
    NotConnected,
    CommunicationFailed,
    DeviceBatteryLow,
    DeviceLogicError,
    InvalidDeviceLockState,
    PersistentAccessIdCheckFailed,
    VolatileAccessIdCheckFailed,
    PersistentAndVolatileAccessIdCheckFailed,
    OperationFailed,
}
