/*
 * Holds one hearing-aid side's connection state and optional display name.
 */
package mpj.ui.screens.pairing

import hearing.ConnectionState2

data class DeviceState(
    val connectivity: ConnectionState2,
    val name: String?,
) {
    companion object
}
