/*
 * Creates Handler-bound Timer instances for MOTimerFactory; every timer from one factory delivers
 * its observer ticks through the Handler given at construction.
 */
package com.galvemex.monitoring.timer.impl

import android.os.Handler

import com.galvemex.monitoring.MOTimerFactory
import com.galvemex.monitoring.MOTimerObserver

class TimerFactory(
    val handler: Handler
) : MOTimerFactory() {
    override fun createTimer(
        timeoutSeconds: Double,
        repeats: Boolean,
        observer: MOTimerObserver
    ): Timer {
        return Timer(
            timeoutSeconds,
            repeats,
            observer,
            handler
        )
    }
}
