/*
 * Failure reasons reported by discovery, each carrying a readable description. Each subclass
 * defaults to a fixed message, which a caller may replace.
 */
package com.galvemex.mobilesdk.services.discovery

/**
 * Failure reason sent by the discovery service.
 */
public sealed class DiscoveryFailureReason private constructor(public val description: String = "") {
    public class InsufficientAppPermissions(message: String = "Insufficient app permissions.") :
        DiscoveryFailureReason(message)

    public class BluetoothAdapterTurnedOff(message: String = "Bluetooth adapter turned off.") :
        DiscoveryFailureReason(message)

    public class PairingInProgress(message: String = "Pairing is in progress.") :
        DiscoveryFailureReason(message)

    public class DiscoveryInProgress(message: String = "Discovery is in progress.") :
        DiscoveryFailureReason(message)

    public class BleScanError(message: String = "BLE scan has terminated abnormally.") :
        DiscoveryFailureReason(message)

    /**
     * These subclasses are not data classes, so this override gives readable output, e.g.
     * BleScanError() prints BleScanError(description='BLE scan has terminated abnormally.').
     */
    override fun toString(): String = "${this::class.java.simpleName}(description='$description')"
}
