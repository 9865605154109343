/*
 * Merges the monitoring gateway's device-state stream with its battery-status stream into one flow
 * of left/right state pairs. Each device emission is first split into a pair, and the battery
 * level of each side is then attached to that side's state.
 */
package mpj.domain.interactor

import hearing.ConnectionState2
import hearing.HdStatePair
import hearing.Level
import hearing.toStatePair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import mpj.observablex.asFlow
import sdk.HealthSdk

class ObserveHdStates(private val sdk: HealthSdk) : NoArgFlowInteractor<HdStatePair>() {

    override fun createFlow(request: Unit?): Flow<HdStatePair> {
        val gateway = sdk.monitoringGateway
        // combine emits nothing until both streams have produced a value; after that, every new
        // value from either stream re-emits a pair built from the latest of both.
        return gateway
            .observeDeviceStates().asFlow()
            .map { it.toStatePair() }
            .combine(gateway.observeBatteryStatus().asFlow()) { (state1, state2), (battery1, battery2) ->
                HdStatePair(
                    left = state1?.withBatteryLevel(battery1),
                    right = state2?.withBatteryLevel(battery2)
                )
            }
    }

    // A connected state carries the battery level, if one is known
    private fun ConnectionState2.withBatteryLevel(batteryLevel: Int?): Level =
        if (batteryLevel == null || this != ConnectionState2.ConnectedState) {
            this
        } else {
            Level.WithLevel(batteryLevel)
        }
}
