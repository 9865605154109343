/*
 * Publishes an observable map from device to last sync date. The first value is loaded by blocking
 * at construction, and later values come from storage's flow. Both are queried by serial number
 * and mapped back to DeviceInfo through the same lookup.
 */
package com.galvemex.health.component.service.sync.state

import android.os.Handler
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.observable.FlowObservable
import com.galvemex.health.utils.observable.Observable
import java.util.Date
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The last sync date of each device that has been synced, kept up to date from storage.
 */
internal class LastSyncDatesProviderImpl(
    handler: Handler,
    dataStorage: DataStorage,
    devices: Set<DeviceInfo>,
) : LastSyncDatesProvider {

    /**
     * associateBy keeps the last device for a repeated serial, so devices that share a serial
     * number collapse into one entry.
     */
    private val devicesBySerial = devices.associateBy { it.serialNumber }

    /**
     * Drops serials that are not in the device set and entries without a date, so a device that
     * has never synced is missing from the map rather than mapped to null.
     */
    private fun List<Pair<String, java.time.Instant?>>.toDates(): Map<DeviceInfo, Date> =
        mapNotNull { (serial, date) ->
            val device = devicesBySerial[serial]
            if (device != null && date != null) device to Date.from(date) else null
        }.toMap()

    /**
     * runBlocking holds the constructing thread until storage answers the first query.
     */
    override val lastSyncDates: Observable<Map<DeviceInfo, Date>> = FlowObservable(
        runBlocking { dataStorage.getDevicesLastSyncDate(devicesBySerial.keys).toDates() },
        handler,
        dataStorage.getDevicesLastSyncDateFlow(devicesBySerial.keys).map { it.toDates() },
    )
}
