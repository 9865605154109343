/*
 * Gathers, for one HealthDatabase, every DAO and cache repository that DataCacheImpl writes and
 * reads through, so the cache gets all its table access from a single object. Plain DAOs are
 * exposed as the database returns them; each repository wraps one DAO, except the usage periods
 * repository, which wraps four. All are created once, when this object is built, and kept for its
 * lifetime.
 */
package com.galvemex.health.cache

import com.galvemex.health.cache.repository.LastReadChargingPeriodRepository
import com.galvemex.health.cache.repository.LastReadChargingPeriodRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheActivityTimeRepository
import com.galvemex.health.cache.repository.intervallogging.CacheActivityTimeRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheAmbientTimeRepository
import com.galvemex.health.cache.repository.intervallogging.CacheAmbientTimeRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheEnergyRepository
import com.galvemex.health.cache.repository.intervallogging.CacheEnergyRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheHeartRateRepository
import com.galvemex.health.cache.repository.intervallogging.CacheHeartRateRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheIntervalRepository
import com.galvemex.health.cache.repository.intervallogging.CacheIntervalRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheRunningDistanceRepository
import com.galvemex.health.cache.repository.intervallogging.CacheRunningDistanceRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheStepCountRepository
import com.galvemex.health.cache.repository.intervallogging.CacheStepCountRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheStreamingTimeRepository
import com.galvemex.health.cache.repository.intervallogging.CacheStreamingTimeRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheTemperatureRepository
import com.galvemex.health.cache.repository.intervallogging.CacheTemperatureRepositoryImpl
import com.galvemex.health.cache.repository.intervallogging.CacheWalkingDistanceRepository
import com.galvemex.health.cache.repository.intervallogging.CacheWalkingDistanceRepositoryImpl
import com.galvemex.health.cache.repository.usage.CacheUsagePeriodsRepository
import com.galvemex.health.cache.repository.usage.CacheUsagePeriodsRepositoryImpl
import com.galvemex.health.db.HealthDatabase

/**
 * The repositories and DAOs of the cache tables of the health database.
 */
internal class DataCacheRequiredInterface(database: HealthDatabase) {
    /**
     * Parent table of the cache: saveDataSet inserts into it first, getDataSets reads from it and
     * deleteDataSets looks up ids and deletes through it.
     */
    val deviceDataSetDao = database.deviceDataSetDao()
    /**
     * Context rows that saveContext inserts or updates and getContext reads by serial number and
     * type.
     */
    val dataSetContextDao = database.dataSetContextDao()
    /**
     * Written directly by saveDataSet, one row per data set, keyed by the parent id.
     */
    val deviceDescriptionDao = database.deviceDescriptionDao()
    /**
     * Holds the current boot cycle of each data set, one row keyed by the parent id.
     */
    val bootCycleStateDao = database.cacheBootCycleStateDao()
    /**
     * Takes the whole charging period list of a data set in one insert.
     */
    val chargingPeriodDao = database.cacheChargingPeriodDao()
    /**
     * Written only when the data set carries a health profile.
     */
    val healthProfileDao = database.cacheHealthProfileDao()
    /**
     * Backs both getLastReadChargingPeriod and saveLastReadChargingPeriod of DataCacheImpl.
     */
    val lastReadChargingPeriodRepository: LastReadChargingPeriodRepository =
        LastReadChargingPeriodRepositoryImpl(database.lastReadChargingPeriodDao())
    /**
     * The DAOs are given in the same order saveUsagePeriods receives its lists: period time, time
     * of boot, double-tap statistics, exercise minutes.
     */
    val usagePeriodsRepository: CacheUsagePeriodsRepository = CacheUsagePeriodsRepositoryImpl(
        database.cacheUsagePeriodDao(),
        database.cacheUsagePeriodBootTimeDao(),
        database.cacheUsagePeriodDoubleTapStatsDao(),
        database.cacheUsagePeriodExerciseMinutesDao(),
    )
    /**
     * Stores the interval times taken from intervalLoggingData.time.
     */
    val intervalRepository: CacheIntervalRepository = CacheIntervalRepositoryImpl(database.cacheIntervalDao())
    /**
     * Each interval logging series from here down has its own repository over a single DAO,
     * written under the parent id.
     */
    val stepCountRepository: CacheStepCountRepository = CacheStepCountRepositoryImpl(database.cacheStepCountDao())
    val walkingDistanceRepository: CacheWalkingDistanceRepository = CacheWalkingDistanceRepositoryImpl(database.cacheWalkingDistanceDao())
    val runningDistanceRepository: CacheRunningDistanceRepository = CacheRunningDistanceRepositoryImpl(database.cacheRunningDistanceDao())
    val streamingTimeRepository: CacheStreamingTimeRepository = CacheStreamingTimeRepositoryImpl(database.cacheStreamingTimeDao())
    val ambientTimeRepository: CacheAmbientTimeRepository = CacheAmbientTimeRepositoryImpl(database.cacheAmbientTimeDao())
    val activityTimeRepository: CacheActivityTimeRepository = CacheActivityTimeRepositoryImpl(database.cacheActivityTimeDao())
    val energyRepository: CacheEnergyRepository = CacheEnergyRepositoryImpl(database.cacheEnergyDao())
    /**
     * Heart rate and temperature both come from heartRateLogsData of the data set.
     */
    val heartRateRepository: CacheHeartRateRepository = CacheHeartRateRepositoryImpl(database.cacheHeartRateDao())
    val temperatureRepository: CacheTemperatureRepository = CacheTemperatureRepositoryImpl(database.cacheTemperatureDao())
}
