package com.galvemex.mobilesdk.common

/**
 * Each subclass passes its own default text, so description is empty only if a caller passes an
 * empty message.
 */
sealed class DiscoveryFailureReason(val description: String = "") {


    /**
     * Bluetooth Adapter is off
     */
    class BluetoothAdapterTurnedOff(message: String = "Bluetooth adapter turned off.") : DiscoveryFailureReason(message)

    /**
     * App has insufficient permission to use BLE device discovery
     */
    class InsufficientAppPermissions(message: String = "Insufficient app permissions.") : DiscoveryFailureReason(message)
    class BleScanError(message: String = "BLE scan has terminated abnormally.") : DiscoveryFailureReason(message)
}
