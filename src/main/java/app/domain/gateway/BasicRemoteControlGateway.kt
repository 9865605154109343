package app.domain.gateway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.domain.ModifierValue

/**
 * Watches the fields describing the volume: muted, volume and modifier.
 */
fun BasicRemoteControlGateway.observeVolumeModifier(): Flow<ModifierValue<Float>> {
    // Emits only after all three flows have emitted once, then on each change. The Double modifier
    // is narrowed to Float.
    return combine(
        observeMuted(),
        observeVolume(),
        observeModifier()
    ) { muted: Boolean, volume: Int, modifier: Double ->
        ModifierValue(muted, volume, modifier.toFloat())
    }
}
