package hearing

import devices.HearingDevice
import devices.PairableItem
import mpj.domain.msdk.services.common.DeviceState
import mpj.domain.msdk.common.Side
import mpj.sdk.api.common.hasCrosTx
import mpj.sdk.api.common.nonCrosTxDevice

/**
 * All devices in the hearing group are in a connected state.
 *
 * @param this the [Pair] of connection states to check.
 * @return true if all devices are connected, false otherwise.
 */
fun Pair<ConnectionState2?, ConnectionState2?>.allConnected(): Boolean {
    // A missing side counts as not connected, so a group with one side is never all connected.
    return this.isConnected(Side.LEFT) &&
            this.isConnected(Side.RIGHT)
}

/**
 * None of the devices in the hearing group are connected.
 *
 * @param this the [Pair] of connection states to check.
 * @return true if none of the devices are connected, false otherwise.
 */
fun Pair<ConnectionState2?, ConnectionState2?>.noneConnected(): Boolean {
    // ConnectingState and a missing side both count as not connected here.
    return !this.isConnected(Side.LEFT) &&
            !this.isConnected(Side.RIGHT)
}

/**
 * A certain device is in a connected state.
 *
 * @param this The device connection states.
 * @param side The side to check.
 * @return `true` if the specified device is connected, otherwise `false`.
 */
fun Pair<ConnectionState2?, ConnectionState2?>.isConnected(side: Side): Boolean = when (side) {
    // Only ConnectedState gives true; ConnectingState, DisconnectedState, NoneState and null give
    // false.
    Side.LEFT -> this.first is ConnectionState2.ConnectedState
    Side.RIGHT -> this.second is ConnectionState2.ConnectedState
}

/**
 * The hearing group needs reconnecting.
 *
 * @param hiGroup The hearing group.
 * @param deviceStates The device connection states.
 * @return `true` if no device is connected, or if the group has a CROS transmitter
 * and its non-transmitter device is not connected, otherwise `false`.
 */
fun needsReconnect(hiGroup: PairableItem, deviceStates: Map<HearingDevice, DeviceState>): Boolean {
    // Reconnect is needed when both sides are down, or when a CROS group's non-transmitter side is
    // down even though the transmitter side is connected.
    val statePair = deviceStates.toStatePair()
    return statePair.noneConnected() ||
            (hiGroup.hasCrosTx && !statePair.isConnected(hiGroup.nonCrosTxDevice.side))
}

/**
 * Converts the [DeviceState] to a [ConnectionState2].
 *
 * @param this The DeviceState to convert.
 * @return The corresponding ConnectionState2.
 */
fun DeviceState.toConnectionState(): ConnectionState2 = when (this) {
    // The when over the enum must be exhaustive, so a new DeviceState constant fails to compile
    // here. NoneState is never produced.
    DeviceState.STARTING -> ConnectionState2.ConnectingState
    DeviceState.RUNNING -> ConnectionState2.ConnectedState
    // A device still stopping already counts as disconnected.
    DeviceState.STOPPING, DeviceState.STOPPED -> ConnectionState2.DisconnectedState
}

/**
 * Converts the device states to a [Pair] of [ConnectionState2]s.
 * The [Pair] contains the connection state of the left device and the right device.
 *
 * @param this The device states to convert.
 * @return [Pair] of connection states, in [L, R] order.
 */
fun Map<HearingDevice, DeviceState>.toStatePair()
        : Pair<ConnectionState2?, ConnectionState2?> {
    // map the devices by their side to easily determine their state
    val deviceStatesBySide = buildMap {
        // If two devices share a side, the later one in map iteration order overwrites the
        // earlier.
        for ((device, deviceState) in this@toStatePair) {
            put(device.side, deviceState)
        }
    }
    // return the L/R device connection states
    return Pair(
        deviceStatesBySide[Side.LEFT]?.toConnectionState(),
        deviceStatesBySide[Side.RIGHT]?.toConnectionState()
    )
}
