/*
 * Stores temperature readings by mapping each HCTemperature to a CacheTemperatureEntity with the
 * shared data set id, then inserting the list through CacheTemperatureDao.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheTemperatureDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheTemperatureEntity
import com.galvemex.health.model.device.HCTemperature

internal class CacheTemperatureRepositoryImpl(
    private val temperatureDao: CacheTemperatureDao
) : CacheTemperatureRepository {

    override suspend fun saveTemperatures(
        dataSetId: Long,
        temperatureList: List<HCTemperature>
    ) {
        val temperatureEntityList = temperatureList.map {
            CacheTemperatureEntity.create(
                dataSetId = dataSetId,
                temperature = it
            )
        }

        // Runs once, after all entities are built, so an exception from create means this call
        // inserts nothing.
        temperatureDao.insertSuspend(temperatureEntityList)
    }
}
