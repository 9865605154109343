package com.galvemex.health.cache

import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.device.HCChargingPeriod

/**
 * Cache of device data sets read from the devices but not yet processed by every operation.
 */
internal interface DataCache {
    /**
     * Stores the data set with all its logs and returns its id.
     */
    suspend fun saveDataSet(dataSet: DeviceDataSet): Long

    /**
     * The data sets of the device stored after [afterId], oldest first, at most [limit].
     */
    suspend fun getDataSets(serialNumber: String, afterId: Long, limit: Int): List<DeviceDataSet>

    /**
     * Deletes the data sets of the device up to and including [upToId], with their logs.
     */
    suspend fun deleteDataSets(serialNumber: String, upToId: Long)

    suspend fun getContext(serialNumber: String, type: DataSetContext.Type): DataSetContext?

    suspend fun saveContext(context: DataSetContext)

    suspend fun getLastReadChargingPeriod(serialNumber: String): HCChargingPeriod?

    suspend fun saveLastReadChargingPeriod(serialNumber: String, chargingPeriod: HCChargingPeriod)
}
