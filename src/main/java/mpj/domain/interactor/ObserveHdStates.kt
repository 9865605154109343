package mpj.domain.interactor

import hearingdevice.ConnectionState
import hearingdevice.HearingDeviceState
import hearingdevice.HearingDeviceStates
import hearingdevice.connectionPair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.domain.gateway.SdkGateway

class ObserveHdStates(private val sdk: SdkGateway) : FlowUseCase<HearingDeviceStates>() {

    override fun invoke(request: Void?): Flow<HearingDeviceStates> {
        val gateway = sdk.monitoring
        // combine emits only after both flows have emitted once, then again on each new value from
        // either, pairing the first state with the first battery level and the second with the
        // second.
        return gateway
            .deviceStates()
            .map { it.connectionPair }
            .combine(gateway.batteryLevels()) { (state1, state2), (battery1, battery2) ->
                HearingDeviceStates(
                    state1 = state1.withBatteryLevel(battery1),
                    state2 = state2.withBatteryLevel(battery2)
                )
            }
    }

    // An unknown state becomes a connected state carrying the battery level, if one is known
    private fun HearingDeviceState.withBatteryLevel(batteryLevel: Int?): HearingDeviceState =
        if (batteryLevel == null || this != ConnectionState.Unknown) {
            this
        } else {
            HearingDeviceState.Connected(batteryLevel)
        }
}
