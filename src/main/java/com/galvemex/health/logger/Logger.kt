/*
 * Routes the log helpers to the host's LogService when one is set, otherwise to android.util.Log.
 */
package com.galvemex.health.logger

import android.util.Log

/**
 * Process-wide log sink of the health component. Without a [LogService] lines go to logcat.
 */
object Logger {
    /**
     * Volatile, so a service set on one thread is seen by loggers on others; setLogger(null) falls
     * back to logcat.
     */
    @Volatile
    private var logService: LogService? = null

    fun setLogger(service: LogService?) {
        logService = service
    }

    internal fun d(tag: String, message: String) {
        // A set service returns Unit, not null, so the elvis branch runs only when none is
        // installed.
        logService?.debug(tag, message) ?: Log.d(tag, message)
    }

    internal fun i(tag: String, message: String) {
        logService?.info(tag, message) ?: Log.i(tag, message)
    }

    internal fun w(tag: String, message: String) {
        logService?.warning(tag, message) ?: Log.w(tag, message)
    }

    internal fun e(tag: String, message: String) {
        logService?.error(tag, message) ?: Log.e(tag, message)
    }
}

/**
 * Public shortcuts for the internal Logger methods.
 */
fun logD(tag: String, message: String) = Logger.d(tag, message)

fun logI(tag: String, message: String) = Logger.i(tag, message)

fun logW(tag: String, message: String) = Logger.w(tag, message)

fun logE(tag: String, message: String) = Logger.e(tag, message)
