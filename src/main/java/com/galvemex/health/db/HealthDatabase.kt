/*
 * Declares the Room database behind the health data. The class lists every entity table, gives one
 * getter per DAO, and sets the schema version that an existing file on disk is checked against.
 * Tables fall into two groups: the main health tables, and a set of cache tables, each group with
 * its own DAOs. Room generates every DAO getter except the one for cache boot cycle state, which
 * is built by hand and held lazily. HealthDatabaseHelper builds the single instance from this
 * class, using HEALTH_DB_NAME and HEALTH_DB_VERSION from the companion together with the
 * migrations it registers.
 */
package com.galvemex.health.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.galvemex.health.db.cache.dao.CacheBootCycleStateDao
import com.galvemex.health.db.cache.dao.CacheBootCycleStateDao_Impl
import com.galvemex.health.db.cache.dao.CacheChargingPeriodDao
import com.galvemex.health.db.cache.dao.CacheHealthProfileDao
import com.galvemex.health.db.cache.dao.DataSetContextDao
import com.galvemex.health.db.cache.dao.DeviceDataSetDao
import com.galvemex.health.db.cache.dao.DeviceDescriptionDao
import com.galvemex.health.db.cache.dao.LastReadChargingPeriodDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheActivityTimeDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheAmbientTimeDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheEnergyDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheHeartRateDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheIntervalDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheRunningDistanceDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheStepCountDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheStreamingTimeDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheTemperatureDao
import com.galvemex.health.db.cache.dao.intervallogging.CacheWalkingDistanceDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodBootTimeDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodDoubleTapStatsDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodExerciseMinutesDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodTimeDao
import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity
import com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity
import com.galvemex.health.db.cache.entity.CacheHealthProfileEntity
import com.galvemex.health.db.cache.entity.DataSetContextEntity
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.db.cache.entity.DeviceDescriptionEntity
import com.galvemex.health.db.cache.entity.LastReadChargingPeriodEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheActivityTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheAmbientTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheEnergyEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheHeartRateEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheIntervalEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheRunningDistanceEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheStepCountEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheStreamingTimeEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheTemperatureEntity
import com.galvemex.health.db.cache.entity.intervallogging.CacheWalkingDistanceEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodBootTimeEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodDoubleTapStatsEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodExerciseMinutesEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodTimeEntity
import com.galvemex.health.db.converters.Converters
import com.galvemex.health.db.dao.ActivityLevelTimeDao
import com.galvemex.health.db.dao.AmbientTimeDao
import com.galvemex.health.db.dao.BootCycleDao
import com.galvemex.health.db.dao.CurrentIntervalContextDao
import com.galvemex.health.db.dao.DeviceDao
import com.galvemex.health.db.dao.DeviceVariationDao
import com.galvemex.health.db.dao.DistanceDao
import com.galvemex.health.db.dao.EnergyDao
import com.galvemex.health.db.dao.HealthLogCacheStateDao
import com.galvemex.health.db.dao.HealthProfileDao
import com.galvemex.health.db.dao.HeartRateDao
import com.galvemex.health.db.dao.LiveHeartRateDao
import com.galvemex.health.db.dao.LogIntervalDao
import com.galvemex.health.db.dao.StepCountDao
import com.galvemex.health.db.dao.StreamingTimeDao
import com.galvemex.health.db.dao.SyncEnabledStateDao
import com.galvemex.health.db.dao.UsageTimeDao
import com.galvemex.health.db.entity.ActivityLevelTimeEntity
import com.galvemex.health.db.entity.AmbientTimeEntity
import com.galvemex.health.db.entity.BootCycleEntity
import com.galvemex.health.db.entity.CurrentIntervalContextEntity
import com.galvemex.health.db.entity.DeviceEntity
import com.galvemex.health.db.entity.DeviceVariationEntity
import com.galvemex.health.db.entity.DistanceEntity
import com.galvemex.health.db.entity.EnergyEntity
import com.galvemex.health.db.entity.HealthLogCacheStateEntity
import com.galvemex.health.db.entity.HealthProfileEntity
import com.galvemex.health.db.entity.HeartRateEntity
import com.galvemex.health.db.entity.LiveHeartRateEntity
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.db.entity.StepCountEntity
import com.galvemex.health.db.entity.StreamingTimeEntity
import com.galvemex.health.db.entity.SyncEnabledStateEntity
import com.galvemex.health.db.entity.UsageTimeEntity

/**
 * Each class listed here becomes one table in db_health. Adding, removing or altering an entity
 * changes the schema, so HEALTH_DB_VERSION must go up and a migration covering the change must be
 * registered, or opening an existing file fails.
 */
@Database(
    entities = [
        DeviceEntity::class,
        DeviceVariationEntity::class,
        LogIntervalEntity::class,
        StepCountEntity::class,
        DistanceEntity::class,
        StreamingTimeEntity::class,
        ActivityLevelTimeEntity::class,
        BootCycleEntity::class,
        UsageTimeEntity::class,
        HealthProfileEntity::class,
        HeartRateEntity::class,
        EnergyEntity::class,
        LiveHeartRateEntity::class,
        AmbientTimeEntity::class,
        HealthLogCacheStateEntity::class,
        SyncEnabledStateEntity::class,
        CurrentIntervalContextEntity::class,
        CacheBootCycleStateEntity::class,
        CacheChargingPeriodEntity::class,
        CacheHealthProfileEntity::class,
        DataSetContextEntity::class,
        LastReadChargingPeriodEntity::class,
        DeviceDataSetEntity::class,
        DeviceDescriptionEntity::class,
        CacheActivityTimeEntity::class,
        CacheAmbientTimeEntity::class,
        CacheEnergyEntity::class,
        CacheRunningDistanceEntity::class,
        CacheStepCountEntity::class,
        CacheStreamingTimeEntity::class,
        CacheIntervalEntity::class,
        CacheWalkingDistanceEntity::class,
        CacheHeartRateEntity::class,
        CacheTemperatureEntity::class,
        CacheUsagePeriodTimeEntity::class,
        CacheUsagePeriodBootTimeEntity::class,
        CacheUsagePeriodDoubleTapStatsEntity::class,
        CacheUsagePeriodExerciseMinutesEntity::class
    ],
    version = HealthDatabase.HEALTH_DB_VERSION
)
/**
 * These converters are registered at database level, so Converters applies to every entity and DAO
 * below wherever a field or parameter type has no direct SQLite column type.
 */
@TypeConverters(Converters::class)
internal abstract class HealthDatabase : RoomDatabase() {
    // Room writes the body of each abstract getter in its generated implementation class. Callers
    // should reach DAOs only through these getters on the instance from HealthDatabaseHelper, not
    // by constructing them.
    abstract fun logIntervalDao(): LogIntervalDao
    abstract fun deviceDao(): DeviceDao
    abstract fun deviceVariationDao(): DeviceVariationDao
    abstract fun stepCountDao(): StepCountDao
    abstract fun distanceDao(): DistanceDao
    abstract fun streamingTimeDao(): StreamingTimeDao
    abstract fun activityLevelTimeDao(): ActivityLevelTimeDao
    abstract fun bootCycleDao(): BootCycleDao
    abstract fun usageTimeDao(): UsageTimeDao
    abstract fun healthProfileDao(): HealthProfileDao
    abstract fun heartRateDao(): HeartRateDao
    abstract fun energyDao(): EnergyDao
    abstract fun liveHeartRateDao() : LiveHeartRateDao
    abstract fun ambientTimeDao(): AmbientTimeDao
    abstract fun healthLogCacheStateDao(): HealthLogCacheStateDao
    abstract fun syncEnabledStateDao(): SyncEnabledStateDao
    abstract fun currentIntervalContextDao(): CurrentIntervalContextDao

    // Cache DAOs
    // Not abstract: its implementation is the checked-in CacheBootCycleStateDao_Impl, so Room
    // must not generate a second one.
    open fun cacheBootCycleStateDao(): CacheBootCycleStateDao = cacheBootCycleStateDao
    // The lazy delegate builds CacheBootCycleStateDao_Impl on first use and then returns the same
    // object for this database instance. The default lazy mode is synchronized, so concurrent
    // first calls still create only one. The DAO is handed this database, so it works on the same
    // tables as the generated DAOs.
    private val cacheBootCycleStateDao: CacheBootCycleStateDao by lazy { CacheBootCycleStateDao_Impl(this) }
    // The remaining cache getters are abstract and generated by Room, the same as the main ones
    // above.
    abstract fun cacheChargingPeriodDao(): CacheChargingPeriodDao
    abstract fun cacheHealthProfileDao(): CacheHealthProfileDao
    abstract fun dataSetContextDao(): DataSetContextDao
    abstract fun lastReadChargingPeriodDao(): LastReadChargingPeriodDao
    abstract fun deviceDataSetDao(): DeviceDataSetDao
    abstract fun deviceDescriptionDao(): DeviceDescriptionDao
    abstract fun cacheActivityTimeDao(): CacheActivityTimeDao
    abstract fun cacheAmbientTimeDao(): CacheAmbientTimeDao
    abstract fun cacheEnergyDao(): CacheEnergyDao
    abstract fun cacheRunningDistanceDao(): CacheRunningDistanceDao
    abstract fun cacheStepCountDao(): CacheStepCountDao
    abstract fun cacheStreamingTimeDao(): CacheStreamingTimeDao
    abstract fun cacheIntervalDao(): CacheIntervalDao
    abstract fun cacheWalkingDistanceDao(): CacheWalkingDistanceDao
    abstract fun cacheHeartRateDao(): CacheHeartRateDao
    abstract fun cacheTemperatureDao(): CacheTemperatureDao
    // The getter name lacks the Time suffix of the type it returns, so callers that want
    // CacheUsagePeriodTimeDao call cacheUsagePeriodDao().
    abstract fun cacheUsagePeriodDao(): CacheUsagePeriodTimeDao
    abstract fun cacheUsagePeriodBootTimeDao(): CacheUsagePeriodBootTimeDao
    abstract fun cacheUsagePeriodDoubleTapStatsDao(): CacheUsagePeriodDoubleTapStatsDao
    abstract fun cacheUsagePeriodExerciseMinutesDao(): CacheUsagePeriodExerciseMinutesDao

    companion object {
        /**
         * Room compares this number with the version stored in an existing file. When the stored
         * version is lower, the migrations registered by HealthDatabaseHelper must form a path up
         * to 6, for example 4→5 then 5→6, or a single 4→6. Otherwise Room refuses to open the
         * database, since no destructive fallback is configured. Lowering the number fails the
         * same way on devices that already hold a newer file.
         */
        const val HEALTH_DB_VERSION = 6
        /**
         * This is the file name Room opens in the app's database directory. Changing it starts the
         * app on a new empty file, while existing data stays behind in the old one.
         */
        const val HEALTH_DB_NAME = "db_health"
    }
}
