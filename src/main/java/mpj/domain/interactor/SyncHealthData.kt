/*
 * Starts the SDK and reads one health record per device side through the health gateway. If the
 * health service is already started or starting, it syncs and leaves the service running.
 * Otherwise it waits for the first event, requires it to be Running, syncs, and then stops and
 * disposes the gateway in a finally block, so cleanup also happens on failure. Syncing takes the
 * first mapped event of a producer flow.
 */
package mpj.domain.interactor

import app.domain.gateway.HealthGateway
import app.domain.gateway.SdkGateway
import app.domain.gateway.asProducerFlow
import app.domain.gateway.awaitFirstEvent
import app.domain.gateway.stopAndAwait
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.common.isStartedOrStarting
import events.DeviceEvent
import events.ErrorEvent
import events.ValueEvent
import events.errorMessage
import devices.Device
import health.DataValue
import health.HealthRecord
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlin.time.Duration.Companion.seconds

class SyncHealthData(private val sdk: SdkGateway) : SuspendUseCase<Map<Side, HealthRecord>>() {

    override suspend fun execute(request: Void?): Map<Side, HealthRecord> {
        sdk.start()
        val config = sdk.health
        return if (config.serviceState.isStartedOrStarting) {
            // The service is already up: use it and leave it running.
            syncData(config)
        } else {
            return try {
                val startEvent = config.awaitFirstEvent()
                check(startEvent is DeviceEvent.Running) { "Service is not running" }
                syncData(config)
            } finally {
                config.stopAndAwait()
                config.dispose()
            }
        }
    }

    private suspend fun syncData(config: HealthGateway): Map<Side, HealthRecord> =
        asProducerFlow(config::syncHealthData)
            .map { event ->

                if (event is ErrorEvent)
                    // An ErrorEvent fails this attempt, which the retry below can absorb once.
                    throw IllegalStateException(event.errorMessage())

                val value = (event as? ValueEvent)?.value

                val dataValueList = checkNotNull(value as? Map<*, *>) {
                    "This SdkEvent doesn't contain a value of type ${Map::class.simpleName}"
                }

                // Only Present values are kept. If none are, the check below throws
                // IllegalStateException, which also triggers the retry.
                val recordMap = dataValueList.filterValues { it is DataValue.Present }

                check(recordMap.isNotEmpty())

                // If two devices share a side, mapKeys keeps the later entry, so the result has at
                // most one record per side.
                recordMap.mapKeys { (it.key as Device).side }.mapValues { (it.value as DataValue.Present).value }
            }
            // One more attempt after a one second pause.
            .retry(1) {
                delay(1.seconds)
                // Returning true retries on any exception, so if the second attempt fails, its
                // exception reaches the caller.
                true
            }
            .first()
}
