/*
 * Immutable UI state for the discovery screen; its defaults give an empty, idle screen.
 */
package mpj.ui.screens.discovery

import mpj.ui.model.SingleGuideModel

data class DiscoveryScreenState(
    val pairsList: List<DiscoveredPairModel> = emptyList(),
    val guide: SingleGuideModel? = null,
    val shouldNavigateToPairingDevices: Boolean = false,
)
