/*
 * Builds a platform timer from the given timeout and repeat flag, wrapping the observer in glue on
 * the way in and the resulting timer in glue on the way out.
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import com.galvemex.remotecontrol.Timer
import com.galvemex.remotecontrol.TimerFactory
import com.galvemex.remotecontrol.TimerObserver
import com.galvemex.remotecontrol.GlueTimerObserver as TimerObserverGlue
import com.galvemex.remotecontrol.GlueTimer as TimerGlue

internal class TimerFactoryImpl : TimerFactory {
    override fun createTimer(
        timeoutSeconds: Double,
        repeats: Boolean,
        observer: TimerObserver
    ): Timer {
        return TimerGlue(
            com.galvemex.platformabstraction.timer.Timer(
                timeoutSeconds,
                repeats,
                TimerObserverGlue(observer)
            )
        )
    }
}
