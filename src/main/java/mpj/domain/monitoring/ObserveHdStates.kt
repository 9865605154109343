package mpj.domain.monitoring

import hearing.ConnectionState2
import hearing.HdStatePair
import hearing.HdStates
import hearing.Level
import hearing.toStatePair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import mpj.domain.interactor.NoArgFlowInteractor
import mpj.observablex.asFlow
import sdk.HealthSdk

/**
 * The state of each side (left, right) from the monitoring service: its connection state, or its
 * battery level while it is connected. The same steps as mpj.domain.interactor.ObserveHdStates,
 * the copy on the older SDK gateway.
 */
class ObserveHdStates(private val sdk: HealthSdk) : NoArgFlowInteractor<HdStatePair>() {

    override fun createFlow(request: Unit?): Flow<HdStatePair> {
        val gateway = sdk.monitoringGateway
        // combine emits only after both flows have emitted once, then again on each new value from
        // either.
        return gateway.observeDeviceStates().asFlow()
            .map { it.toStatePair() }
            .combine(gateway.observeBatteryStatus().asFlow()) { (state1, state2), (battery1, battery2) ->
                HdStates(left = state1.withBatteryLevel(battery1), right = state2.withBatteryLevel(battery2))
            }
    }

    // A connected (or not yet known) side with a known battery level shows the level
    private fun ConnectionState2?.withBatteryLevel(batteryLevel: Int?): Level? =
        if (batteryLevel == null || (this != null && this != ConnectionState2.ConnectedState)) {
            this
        } else {
            Level.WithLevel(batteryLevel)
        }
}
