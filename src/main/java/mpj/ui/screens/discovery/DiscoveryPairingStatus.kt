/*
 * Models a discovered pair's pairing state: disabled, enabled, or compatible with a Compatibility
 * value.
 */
package mpj.ui.screens.discovery

import mpj.domain.compatibility.Compatibility

sealed interface DiscoveryPairingStatus {
    data object Disabled : DiscoveryPairingStatus

    data object Enabled : DiscoveryPairingStatus

    class Compatible(val compatibility: Compatibility) : DiscoveryPairingStatus
}
