package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import java.util.TimerTask

/**
 * A TimerTask that runs the RC initializer delegate for the given devices and then clears the
 * service's initializer timer.
 */
internal class RcInitializerTimerTask(
    private val service: BasicRemoteControlServiceImpl,
    private val devices: Set<Pair<PairedDevice, Int>>,
) : TimerTask() {
    override fun run() {
        service.invokeRcInitializerDelegate(devices)
        // Cleared only after the delegate returns; if the delegate throws, the timer field stays
        // set.
        service.rcInitializerTimer = null
    }
}
