package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService

/**
 * A service that gives access to the health data of the paired devices: syncing their logs,
 * statistics, live values, user profile, records and analytics.
 */
interface HealthService : DeviceService {
    /**
     * True while any device supports any live or sync metric.
     */
    val healthSupportedState: Observable<Boolean>

    val sync: HealthSyncProvider

    val userProfile: HealthUserProfileProvider

    val records: HealthRecordsProvider

    val statistics: HealthStatisticsProvider

    val liveValues: HealthLiveValuesProvider

    val analytics: HealthAnalyticsProvider

    /**
     * Deletes all health data kept for the devices.
     */
    fun deleteAllData(result: (AsyncResult<Unit, SMError>) -> Unit)
}
