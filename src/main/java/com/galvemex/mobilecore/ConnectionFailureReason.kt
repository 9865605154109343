/*
 * Lists the reasons a connection request can fail; ConnectionManagerImpl maps each bridge failure
 * onto one of these.
 */
package com.galvemex.mobilecore

/** Why a connection request failed. */
enum class ConnectionFailureReason {
    Cancelled,
    Failed,
    BluetoothAdapterTurnedOff,
    InsufficientAppPermissions,
    PairingLost,
    IncompatibleFirmwareVersions,
    ExclusiveConnectionAlreadyOpen,
    DeviceHearingSystemTypeCiBimodalHi,
}
