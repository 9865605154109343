/*
 * Maps a platform LogLevel to the matching android.util.Log priority constant, for example WARNING
 * to Log.WARN; any other value throws IllegalArgumentException.
 */
package com.galvemex.platformabstraction.logging

import android.util.Log

fun LogLevel.toLog() = when (this) {
    LogLevel.ERROR -> Log.ERROR
    LogLevel.WARNING -> Log.WARN
    LogLevel.INFO -> Log.INFO
    LogLevel.DEBUGGING -> Log.DEBUG
    LogLevel.VERBOSE -> Log.VERBOSE
    else -> { throw IllegalArgumentException("Value not supported") }
}
