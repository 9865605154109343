/*
 * Sends SDK log lines to the Android log under the shared TAG: both public entry points build a
 * line prefixed with its source and pass it to one private method, which picks the matching Log
 * level for the severity.
 */
package com.galvemex.mobilesdk.requiredinterface.internal

import android.util.Log

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.LogData
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity

internal class DefaultLogger: Logger {

    private fun logMsg(severity: MessageSeverity, msg: String) {

        // Any severity not matched by one of the five branches below produces no output.
        when (severity) {
            MessageSeverity.VERBOSE -> {
                Log.v(TAG, msg)
            }
            MessageSeverity.DEBUG -> {
                Log.d(TAG, msg)
            }
            MessageSeverity.INFO -> {
                Log.i(TAG, msg)
            }
            MessageSeverity.WARNING -> {
                Log.w(TAG, msg)
            }
            MessageSeverity.ERROR -> {
                Log.e(TAG, msg)
            }
            else -> {

            }
        }
    }

    override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) {
        logMsg(severity, "source: $source data: ${data}")
    }

    /**
     * The message line takes the form "source: <source> message: <message>".
     */
    override fun logMessage(severity: MessageSeverity, source: String, message: String) {
        logMsg(severity, "source: $source message: $message")
    }

}
