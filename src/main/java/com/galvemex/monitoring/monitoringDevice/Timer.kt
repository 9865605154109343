/*
 * Callback timer contract: onTimeout is invoked after the given number of milliseconds.
 */
package com.galvemex.monitoring.monitoringDevice

interface Timer {
    fun startTimer(
        milliseconds: Int,
        onTimeout: () -> Unit
    )
}
