/*
 * Gathers the sync, profile, statistics, live value, log and analytics interfaces into one type,
 * and adds deletion of all data with an error callback.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.component.service.sync.HealthError

internal interface HealthCompApi: HealthCompSync, HealthCompProfile, HealthCompStatistics,
                                    HealthCompLiveValues, HealthCompLogs, HealthCompAnalytics {
    fun deleteAllData(errorCallback: (HealthError?) -> Unit)
}
