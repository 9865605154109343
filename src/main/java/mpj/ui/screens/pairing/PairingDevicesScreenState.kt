/*
 * Immutable pairing-screen state: both sides start in NoneState, with no retry pending and both
 * flags false.
 */
package mpj.ui.screens.pairing

import hearing.ConnectionState2

data class PairingDevicesScreenState(
    val left: DeviceState = DeviceState(ConnectionState2.NoneState, null),
    val right: DeviceState = DeviceState(ConnectionState2.NoneState, null),
    val retry: Retry? = null,
    val pairingComplete: Boolean = false,
    val showPairingGuide: Boolean = false,

) {
    companion object
}
