/*
 * Builds a platform Timer from the timeout, the repeat flag and an adapted observer, then wraps it
 * for remote-control callers.
 */
package com.galvemex.remotecontrol

internal class GlueTimerFactory : TimerFactory {
    override fun createTimer(timeoutSeconds: Double, repeats: Boolean, observer: TimerObserver): Timer = GlueTimer(com.galvemex.platformabstraction.timer.Timer(timeoutSeconds, repeats, GlueTimerObserver(observer)))
}
