/*
 * Lists the reasons the core reports when discovery stops; DiscoveryFailedReason has one matching
 * entry for each.
 */
package com.galvemex.mobilecore;

/** Why discovery stopped. */
public enum MCDiscoveryFailedReason {
    BLUETOOTH_ADAPTER_TURNED_OFF,
    INSUFFICIENT_APP_PERMISSIONS,
    BLE_SCAN_ERROR,
}
