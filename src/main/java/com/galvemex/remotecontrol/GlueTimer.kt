/*
 * Exposes a platform Timer through the remote-control Timer interface, forwarding stop.
 */
package com.galvemex.remotecontrol

internal class GlueTimer(val timer: com.galvemex.platformabstraction.timer.Timer) : Timer {
    override fun stop() = timer.stop()
}
