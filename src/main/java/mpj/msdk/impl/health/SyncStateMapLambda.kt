/*
 * Reduces each sync state event to true only for IN_PROGRESS, and false otherwise.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.services.health.HealthSyncState

class SyncStateMapLambda(
    private val action: (Boolean) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) =
        action((event as HealthSyncState) == HealthSyncState.IN_PROGRESS)
}
