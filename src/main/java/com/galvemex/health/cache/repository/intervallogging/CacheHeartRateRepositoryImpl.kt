/*
 * Backs heart rate caching with a single DAO. Range queries pass the serial number and fitting
 * date to the DAO and convert its result to the domain SeqNumbersRange. Saves tag each sample with
 * the data set id and insert all of them in one batch.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheHeartRateDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheHeartRateEntity
import com.galvemex.health.db.cache.toDomain
import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCHeartRate
import java.time.Instant

internal class CacheHeartRateRepositoryImpl(
    private val heartRateDao: CacheHeartRateDao,
) : CacheHeartRateRepository {

    override suspend fun getCacheSeqNumbersRange(
        serialNumber: String,
        fittingDate: Instant,
    ): SeqNumbersRange = heartRateDao.getSeqNumbersRange(serialNumber, fittingDate).toDomain()

    override suspend fun saveHeartRates(dataSetId: Long, heartRateList: List<HCHeartRate>) {
        // An empty list of samples still produces one insert call, with no entities.
        val entities = heartRateList.map { CacheHeartRateEntity.create(dataSetId, it) }
        heartRateDao.insertSuspend(entities)
    }

}
