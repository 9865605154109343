/*
 * Watches the set of paired devices and sends one analytics event for each device whose context id
 * string is not yet stored in the preferences. It then adds those ids to the stored set.
 * Registration happens on construction; after dispose unregisters, changes are no longer reported.
 */
package com.galvemex.mobilesdk.services.common.internal

import android.content.SharedPreferences
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.internal.getTAG
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Reports the context id of every paired device to the analytics logger, once per device: the
 * ids already reported are kept in the SDK's preferences.
 */
internal class PairedDeviceContextIdLogger(
    private val logger: Logger,
    private val analyticsLogger: AnalyticsLogger,
    private val preferences: SharedPreferences,
    pairedDevices: Observable<out Set<PairedDevice>>
) {
    private var token: ObserverToken? = pairedDevices.register { devices -> logNewContextIds(devices) }

    private fun logNewContextIds(devices: Set<PairedDevice>) {
        // The stored set is read again on each change, so ids saved by earlier calls are skipped.
        val logged = preferences.getStringSet(LOGGED_CONTEXT_IDS, emptySet()).orEmpty()
        // Ids are matched by their string form; two new devices with the same id in one change are
        // both logged.
        val new = devices.filter { it.contextId.value.toString() !in logged }
        if (new.isEmpty()) return
        new.forEach { device ->
            logger.debug(getTAG(), "Paired device ${device.serialNumber} has context id ${device.contextId.value}")
            analyticsLogger.logEvent(
                EVENT_PAIRED_DEVICE_CONTEXT_ID,
                mapOf("serial_number" to device.serialNumber, "context_id" to device.contextId.value.toString())
            )
        }
        // Writes a new set of the old ids plus the new ones; apply stores it asynchronously.
        preferences.edit().putStringSet(LOGGED_CONTEXT_IDS, logged + new.map { it.contextId.value.toString() }).apply()
    }

    fun dispose() {
        token?.unregister()
        token = null
    }

    private companion object {
        const val LOGGED_CONTEXT_IDS = "logged_paired_device_context_ids"
        const val EVENT_PAIRED_DEVICE_CONTEXT_ID = "paired_device_context_id"
    }
}
