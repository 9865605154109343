/*
 * Runs analytics logging for one device's hcHealthDevice and returns its error or null.
 * logDataToAnalyticsLogger awaits these calls in parallel.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.device.service.DeviceDataService

internal suspend fun DataSyncServiceInternalImpl.runDataLogging(
    deviceDataService: DeviceDataService,
    maxNumberOfItemsInPayload: Int,
    maxRequestSize: Int,
): HealthError? = deviceAnalyticsLogger.executeDataLogging(deviceDataService.hcHealthDevice, maxNumberOfItemsInPayload, maxRequestSize)
