/*
 * One suspend read returns all four rolling log groups of a device for a single request, bundled
 * in one container.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.cache.DeviceDataReadRequest
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.device.HCChargingPeriod

/**
 * Reads the requested entries of the device's rolling logs.
 */
interface RollingLogsReader {

    /**
     * Charging periods come as a plain list; the other three groups use the data set's container
     * types.
     */
    data class Container(
        val charging: List<HCChargingPeriod>,
        val usagePeriods: DeviceDataSet.UsagePeriodsContainer,
        val intervalLogging: DeviceDataSet.IntervalLoggingContainer,
        val heartRate: DeviceDataSet.HeartRateLogsContainer,
    )

    suspend fun readDeviceRollingLogs(readRequest: DeviceDataReadRequest): Container
}
