package com.galvemex.mobilecore

/** Why device discovery stopped. */
enum class DiscoveryFailedReason {
    BluetoothAdapterTurnedOff,
    InsufficientAppPermissions,
    BleScanError,
}
