/*
 * Adds helpers to HealthSdk for listing its hearing device services, finding the first paired
 * device and stopping every service. stopAll builds on the services list: it combines the observed
 * state of each service into one flag and suspends until that flag is first true.
 */
package mpj.msdkx.api

import devices.HearingDeviceService
import devices.PairableItem
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import mpj.sdk.api.common.awaitStopResult
import mpj.sdk.api.common.isStopped
import mpj.sdk.api.common.binauralGroups
import mpj.observablex.asFlow
import sdk.HealthSdk

/**
 * listOfNotNull leaves out any gateway that is null, and the order here is the order in which
 * stopAll awaits and disposes the services.
 */
val HealthSdk.services: List<HearingDeviceService>
    get() = listOfNotNull(
        pairingService,
        basicRemoteControlGateway,
        monitoringGateway,
        zaltaRoGateway,
        configuration,
        healthGateway,
        discoveryGateway
    )

val HealthSdk.firstPairedDevice: PairableItem?
    get() {
        // Returns null when the paired devices contain no binaural group.
        return pairingService.getPairedDevices().binauralGroups.firstOrNull()
    }

/**
 * Stops all hearing device services and waits until every one of them reports being stopped.
 * @param dispose If `true`, disposes of the services after stopping them.
 */
suspend fun HealthSdk.stopAll(dispose: Boolean = false) {
    // The fold yields true only when every combined state isStopped; once one state is false, &&
    // skips the remaining isStopped checks.
    services.let { services ->
        combine(services.map { it.observeServiceState().asFlow() }) { states ->
            states.fold(true) { acc, state -> acc && state.isStopped() }
        }
            .filter { it }.also {
                // This block runs while the flow is being built, before first() starts collecting,
                // so each service's stop is awaited and, if requested, disposed one after another
                // in list order.
                services.forEach {
                    it.awaitStopResult()
                    if(dispose) {
                        it.dispose()
                    }
                }
            }.first()
    }
}
