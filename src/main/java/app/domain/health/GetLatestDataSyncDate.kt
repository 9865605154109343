/*
 * Returns the largest count value from the first emission of the gateway's counts, used as the
 * sync date.
 */
package app.domain.health

import sdk.HealthSdk
import kotlinx.coroutines.flow.first
import mpj.domain.interactor.NoArgInteractor
import mpj.observablex.asFlow

class GetLatestDataSyncDate(private val sdk: HealthSdk) : NoArgInteractor<Long>() {

    override suspend fun execute(request: Unit?): Long {
        return sdk.healthGateway.observeCounts()
            .asFlow()
            .first()
            .maxByOrNull { it.value ?: 0L }
            ?.value ?: 0L
    }
}
