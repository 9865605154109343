/*
 * Forwards remote-control log calls to AppLoggerAccess, mapping each LogLevel to the matching
 * MessageSeverity. Every message is tagged with a fixed source string, which is empty when the
 * one-argument constructor is used.
 */
package com.galvemex.remotecontrol.adapters

import com.galvemex.remotecontrol.LogLevel
import com.galvemex.remotecontrol.PlatformLogger
import com.galvemex.remotecontrol.requiredinterface.AppLoggerAccess
import com.galvemex.remotecontrol.requiredinterface.MessageSeverity

internal class PlatformLoggerAdapter(private val adaptee: AppLoggerAccess) : PlatformLogger {
    private var source = ""
    /**
     * The exclude filter is stored and returned as the same list instance; log here does not
     * consult it.
     */
    private var filter: ArrayList<LogLevel> = ArrayList()

    constructor(adaptee: AppLoggerAccess, source: String) : this(adaptee) {
        this.source = source
    }

    override fun getExcludeFilter(): ArrayList<LogLevel> {
        return filter
    }

    override fun log(level: LogLevel, message: String) {
        val severity = when (level) {
            LogLevel.ERROR -> MessageSeverity.ERROR
            LogLevel.WARNING -> MessageSeverity.WARNING
            LogLevel.INFO -> MessageSeverity.INFO
            LogLevel.DEBUGGING -> MessageSeverity.DEBUG
            LogLevel.VERBOSE -> MessageSeverity.VERBOSE
            else -> {
                return
            }
        }

        adaptee.logMessage(severity, source, message)
    }

    override fun setExcludeFilter(filter: ArrayList<LogLevel>) {
        this.filter = filter
    }
}
