package com.galvemex.health.component.service.sync.state

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.utils.observable.Observable
import java.util.Date

/**
 * Keyed by device, so each device holds at most one last sync date.
 */
interface LastSyncDatesProvider
{
    /**
     * Observable [lastSyncDates] exposes the last sync dates of multiple devices.
     */
    val lastSyncDates: Observable<Map<DeviceInfo, Date>>
}
