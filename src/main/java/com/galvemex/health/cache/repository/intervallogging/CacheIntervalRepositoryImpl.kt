/*
 * Moves interval-logging data between the domain model and CacheIntervalDao. Range lookups are
 * keyed by serial number and fitting date and are converted to SeqNumbersRange. Logging times are
 * turned into entities that share one data set id and are then inserted.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheIntervalDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheIntervalEntity
import com.galvemex.health.db.cache.toDomain
import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCIntervalLoggingTime
import java.time.Instant

internal class CacheIntervalRepositoryImpl(
    private val cacheIntervalDao: CacheIntervalDao
) : CacheIntervalRepository {

    override suspend fun getCacheSeqNumbersRange(
        serialNumber: String,
        fittingDate: Instant
    ): SeqNumbersRange =
        cacheIntervalDao.getSeqNumbersRange(
            serialNumber = serialNumber,
            fittingDate = fittingDate
        ).toDomain()

    override suspend fun saveIntervals(dataSetId: Long, usageTimes: List<HCIntervalLoggingTime>) {
        val intervalEntities = usageTimes.map {
            CacheIntervalEntity.create(
                dataSetId = dataSetId,
                appLoggingTime = it
            )
        }
        // The whole mapped list goes to the DAO in one call, and an empty input still makes this
        // call with an empty list.
        cacheIntervalDao.insertSuspend(intervalEntities)
    }
}
