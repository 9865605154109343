/*
 * Captures the paired devices with their Int values and, when invoked, passes them unchanged to
 * the service's initializeRC.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.common.PairedDevice

internal class InitializeRcAction(
    private val service: BasicRemoteControlServiceImpl,
    private val devices: Set<Pair<PairedDevice, Int>>,
) : () -> Unit {
    override fun invoke() {
        service.initializeRC(devices)
    }
}
