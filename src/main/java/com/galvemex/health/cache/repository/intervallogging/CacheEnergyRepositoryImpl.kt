/*
 * Stores interval-logging energy records by turning each one into a cache entity tagged with the
 * data set id. All entities are then inserted through the DAO in one batch.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheEnergyDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheEnergyEntity
import com.galvemex.health.model.device.HCIntervalLoggingEnergy

internal class CacheEnergyRepositoryImpl(
    private val cacheEnergyDao: CacheEnergyDao,
) : CacheEnergyRepository {

    override suspend fun saveEnergies(dataSetId: Long, energies: List<HCIntervalLoggingEnergy>) {
        val entities = energies.map { CacheEnergyEntity.create(dataSetId, it) }
        cacheEnergyDao.insertSuspend(entities)
    }

}
