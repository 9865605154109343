package com.galvemex.health.cache.repository

import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.device.HCChargingPeriod

/**
 * The charging period read last from each device, to tell on the next read whether the device
 * log has moved on or restarted.
 */
internal interface LastReadChargingPeriodRepository {
    suspend fun getLastReadChargingPeriod(serialNumber: String): List<HCChargingPeriod>
    suspend fun saveLastReadChargingPeriods(
        serialNumber: String,
        dataSetContextType: DataSetContext.Type,
        chargingPeriods: HCChargingPeriod,
    )
}
