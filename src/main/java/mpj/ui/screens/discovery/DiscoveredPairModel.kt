package mpj.ui.screens.discovery

import devices.PairableItem
import devices.pairID

/**
 * One discovery list entry: a group with its status and display flags.
 */
data class DiscoveredPairModel(
    val hiGroup: PairableItem,
    val pairingStatus: DiscoveryPairingStatus,
    val searching: Boolean,
    val blinking: Boolean,
) {
    // Computed once from the group's pair id; not part of equals/hashCode
    val hiGroupHash: Long = hiGroup.pairID().hashCode().toLong()
}
