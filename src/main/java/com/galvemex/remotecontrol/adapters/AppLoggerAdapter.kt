/*
 * Forwards log calls from the glue-side AppLogger to AppLoggerAccess. It converts the severity and
 * each LogData item with deglued and folds the line number into the source text.
 */
package com.galvemex.remotecontrol.adapters

import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.MessageSeverity
import com.galvemex.remotecontrol.gluehelper.deglued
import com.galvemex.remotecontrol.requiredinterface.AppLoggerAccess
import com.galvemex.remotecontrol.requiredinterface.LogData

class AppLoggerAdapter(private val adaptee: AppLoggerAccess) : AppLogger {

    /**
     * Converts the items one by one in their original order; an empty list gives an empty array.
     */
    private fun translateLogDataArrayListToList(data: ArrayList<com.galvemex.remotecontrol.LogData>): Array<LogData> {
        val dataList = ArrayList<LogData>()

        for (d in data) {
            dataList.add(d.deglued)
        }

        return dataList.toTypedArray()
    }

    override fun logData(severity: MessageSeverity, source: String, function: String, line: Int, data: ArrayList<com.galvemex.remotecontrol.LogData>) {
        adaptee.logData(
            severity.deglued,
            "$source + L$line",
            translateLogDataArrayListToList(data)
        )
    }

    override fun logMessage(severity: MessageSeverity, source: String, function: String, line: Int, message: String) {
        adaptee.logMessage(
            severity.deglued,
            "$source + L$line",
            message
        )
    }
}
