/*
 * Adapts the platform-abstraction timer to MOTimer; each inner tick is posted to the given
 * Handler, so observer.onTick runs on that Handler's thread, and stop forwards to the inner timer.
 */
package com.galvemex.monitoring.timer.impl

import android.os.Handler

import com.galvemex.monitoring.MOTimer
import com.galvemex.monitoring.MOTimerObserver
import com.galvemex.platformabstraction.timer.Timer as PATimer
import com.galvemex.platformabstraction.timer.TimerObserver

class Timer(
    timeoutSeconds: Double,
    repeats: Boolean,
    observer: MOTimerObserver,
    handler: Handler
) : MOTimer() {

    private val innerObserver = TimerObserver { handler.post { observer.onTick() } }
    private val innerTimer: PATimer = PATimer(timeoutSeconds, repeats, innerObserver)

    override fun stop() {
        innerTimer.stop()
    }
}
