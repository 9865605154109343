/*
 * Reads and stores charging period records per device serial number through a DAO, converting
 * between database entities and the domain model. Reads turn every entity the DAO returns for a
 * serial number into a domain object. Saves build one entity from the serial number, data set
 * context type and a single charging period.
 */
package com.galvemex.health.cache.repository

import com.galvemex.health.db.cache.dao.LastReadChargingPeriodDao
import com.galvemex.health.db.cache.entity.LastReadChargingPeriodEntity
import com.galvemex.health.db.cache.mappers.toDomain
import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.device.HCChargingPeriod

internal class LastReadChargingPeriodRepositoryImpl(
    private val lastReadChargingPeriodDao: LastReadChargingPeriodDao,
): LastReadChargingPeriodRepository {

    /**
     * The list keeps the DAO's result order and is empty when the DAO finds nothing for the serial
     * number.
     */
    override suspend fun getLastReadChargingPeriod(serialNumber: String): List<HCChargingPeriod> =
        lastReadChargingPeriodDao.getEntities(serialNumber).map { it.toDomain() }

    override suspend fun saveLastReadChargingPeriods(
        serialNumber: String,
        dataSetContextType: DataSetContext.Type,
        chargingPeriods: HCChargingPeriod,
    ) {
        val entity = LastReadChargingPeriodEntity.create(
            serialNumber = serialNumber,
            dataSetContextType = dataSetContextType,
            chargingPeriod = chargingPeriods,
        )
        // The entity goes through the DAO's insert-or-update call, not a plain insert.
        lastReadChargingPeriodDao.insertOrUpdateSuspend(entity)
    }

}
