/*
 * Returns the latest data-sync date reported by the SDK's sync state, or 0 when there is none.
 */
package mpj.domain.interactor

import kotlinx.coroutines.flow.first
import app.domain.gateway.SdkGateway
import app.domain.gateway.asFlow

class GetLatestDataSyncDate(
    private val sdk: SdkGateway
) : SuspendUseCase<Long>() {

    override suspend fun execute(request: Void?): Long {
        // Only the first value emitted by the flow is used.
        val syncDates = sdk.syncState()
            .latestDataSyncDate()
            .asFlow()
            .first()
        // Entry with the greatest date; missing dates count as 0.
        val last = syncDates.entries.maxByOrNull { it.value ?: 0L }?.value ?: 0L
        // For example, {a=5, b=null, c=9} gives 9, and an empty map gives 0.
        return last
    }
}
