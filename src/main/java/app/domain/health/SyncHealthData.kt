/*
 * Syncs health data through the SDK's health gateway and returns the successful results keyed by
 * side. execute syncs at once if the gateway is started or starting. Otherwise it awaits the last
 * event and, only on success, syncs and then awaits the stop result and disposes. syncData adapts
 * requestAll to a flow, filters and rekeys its result, and retries once.
 */
package app.domain.health

import devices.HearingDevice
import event.AsyncResultEvent
import event.SdkErrorEvent
import event.ValueEvent
import sdk.HealthSdk
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlin.time.Duration.Companion.seconds
import mpj.domain.interactor.NoArgInteractor
import mpj.domain.msdk.common.Side
import mpj.sdk.api.common.awaitLastEvent
import mpj.sdk.api.common.awaitStopResult
import mpj.sdk.api.common.isStartedOrStarting
import mpj.msdkx.api.event.asCallbackFlow
import mpj.msdkx.api.event.errorDescription
import app.usage.HealthDataStore
import app.usage.HealthSyncData as HealthSyncData2
import app.usage.HealthSyncResult

class SyncHealthData(
    private val sdk: HealthSdk,
) : NoArgInteractor<Map<Side, HealthSyncData2>>() {
    public override suspend fun execute(request: Unit?): Map<Side, HealthSyncData2> {
        sdk.healthGateway.run {
            if (serviceState.isStartedOrStarting()) {
                return syncData()
            } else {
                val lastEvent = awaitLastEvent()
                return if (lastEvent is AsyncResultEvent.Success) {
                    // Only on this path: after syncing, whether it succeeded or threw, wait for the
                    // stop result and dispose the store. A store that was already running is left
                    // untouched.
                    try {
                        syncData()
                    } finally {
                        awaitStopResult()
                        dispose()
                    }
                } else {
                    // Any other last event ends with an IllegalStateException carrying this
                    // message.
                    error("Service is not running")
                }
            }
        }
    }

    private suspend fun HealthDataStore.syncData(): Map<Side, HealthSyncData2> {
        return asCallbackFlow(this::requestAll)
            .map { result ->
                if (result is SdkErrorEvent) error(result.errorDescription())

                @Suppress("UNCHECKED_CAST")
                val value = ((result as? ValueEvent<*>)?.value as? Map<HearingDevice, HealthSyncResult>)
                    ?: error("This SdkEvent doesn't contain a value of type ${Map::class.simpleName}")

                // Only Success entries are kept, and if none remain, check throws, which the retry
                // below treats like any other failure. Devices sharing a side collapse to the
                // later entry.
                val data = value
                    .filterValues { it is HealthSyncResult.Success }
                    .also { check(it.isNotEmpty()) }
                    .mapKeys { it.key.side }
                    .mapValues { @Suppress("UNCHECKED_CAST") (it.value as HealthSyncResult.Success).data }

                data
            }
            .retry(1) {
                delay(1.seconds)
                true
            }
            .first()
    }
}
