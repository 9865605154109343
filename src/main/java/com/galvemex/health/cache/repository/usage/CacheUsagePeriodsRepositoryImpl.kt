/*
 * Stores four kinds of usage period data in local storage through four separate DAOs, converting
 * each domain item into its entity tagged with the caller's data set id. Reading back goes only
 * through the time-period DAO, whose sequence number range is converted to the domain type. The
 * DAOs are supplied from outside, so this class holds no state of its own.
 */
package com.galvemex.health.cache.repository.usage

import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodBootTimeDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodDoubleTapStatsDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodExerciseMinutesDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodTimeDao
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodBootTimeEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodDoubleTapStatsEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodExerciseMinutesEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodTimeEntity
import com.galvemex.health.db.cache.toDomain
import com.galvemex.health.model.device.HCUsagePeriodExerciseMinutes
import com.galvemex.health.model.device.HCUsagePeriodsDoubleTapStats
import com.galvemex.health.model.device.HCUsagePeriodsTime
import com.galvemex.health.model.device.HCUsagePeriodsTimeOfBoot
import java.time.Instant

/**
 * Each DAO handles one entity type, and the constructor lists them in the same order in which
 * saveUsagePeriods writes them.
 */
internal class CacheUsagePeriodsRepositoryImpl(
    private val cacheUsagePeriodTimeDao: CacheUsagePeriodTimeDao,
    private val cacheUsagePeriodBootTimeDao: CacheUsagePeriodBootTimeDao,
    private val cacheUsagePeriodDoubleTapStatsDao: CacheUsagePeriodDoubleTapStatsDao,
    private val cacheUsagePeriodExerciseMinutesDao: CacheUsagePeriodExerciseMinutesDao,
) : CacheUsagePeriodsRepository {

    /**
     * The range comes from time-period rows only, so saved boot-time, double-tap or exercise rows
     * never widen or narrow it.
     */
    override suspend fun getCacheSeqNumbersRange(
        serialNumber: String,
        fittingDate: Instant,
    ) = cacheUsagePeriodTimeDao.getSeqNumbersRange(
        serialNumber = serialNumber,
        fittingDate = fittingDate,
    ).toDomain()

    override suspend fun saveUsagePeriods(
        dataSetId: Long,
        usagePeriodTime: List<HCUsagePeriodsTime>,
        usagePeriodsTimeOfBoot: List<HCUsagePeriodsTimeOfBoot>,
        usagePeriodDoubleTapStats: List<HCUsagePeriodsDoubleTapStats>,
        usagePeriodExerciseMinutes: List<HCUsagePeriodExerciseMinutes>,
    ) {
        // The four lists are mapped and inserted one after another in this order. An empty list
        // still reaches its DAO's insert as an empty batch.
        cacheUsagePeriodTimeDao.insertSuspend(usagePeriodTime.map { CacheUsagePeriodTimeEntity.create(dataSetId, it) })
        cacheUsagePeriodBootTimeDao.insertSuspend(usagePeriodsTimeOfBoot.map { CacheUsagePeriodBootTimeEntity.create(dataSetId, it) })
        cacheUsagePeriodDoubleTapStatsDao.insertSuspend(usagePeriodDoubleTapStats.map { CacheUsagePeriodDoubleTapStatsEntity.create(dataSetId, it) })
        cacheUsagePeriodExerciseMinutesDao.insertSuspend(usagePeriodExerciseMinutes.map { CacheUsagePeriodExerciseMinutesEntity.create(dataSetId, it) })
    }
}
