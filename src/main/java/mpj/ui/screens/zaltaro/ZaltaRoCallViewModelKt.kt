/*
 * Converts conference and per-device states into the connection states the call screen uses.
 */
package mpj.ui.screens.zaltaro

import devices.HearingDevice
import hearing.ConnectionState2
import mpj.domain.msdk.services.common.DeviceState
import mpj.domain.msdk.common.Side
import zaltaro.state.ConferenceState2

/**
 * Only Starting and Started count as ongoing; every other ConferenceState2 is an end state.
 */
internal fun ConferenceState2.isEndState(): Boolean {
    return !(this is ConferenceState2.Starting || this is ConferenceState2.Started)
}

private fun DeviceState.toSideState(): ConnectionState2 {
    return when (this) {
        DeviceState.STARTING -> ConnectionState2.ConnectingState
        DeviceState.RUNNING -> ConnectionState2.ConnectedState
        DeviceState.STOPPING, DeviceState.STOPPED -> ConnectionState2.NoneState
    }
}

internal fun Map<HearingDevice, DeviceState>.mapSideStates(): Pair<ConnectionState2?, ConnectionState2?> {
    // If several devices share a side, associateBy keeps the last entry's state for that side. A
    // side with no device yields null in the pair.
    val byDevice = entries.associateBy({ it.key.side }) { it.value }
    val leftConnectionState = byDevice[Side.LEFT]?.toSideState()
    val rightConnectionState = byDevice[Side.RIGHT]?.toSideState()
    return leftConnectionState to rightConnectionState
}
