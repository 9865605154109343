/*
 * Room result type that loads one cached data set row together with all of its child rows from the
 * cache tables. The data set is embedded, and each child table is attached by a relation from the
 * data set's cache_data_set_id to the child's device_data_set_id, so every child table must carry
 * that column. Room fills relations with extra queries after the main one, which is why
 * DeviceDataSetDao.getDataSets runs in a transaction. Boot cycle state and device description are
 * non-null single relations, so each data set is expected to have one of each. The health profile
 * may be missing, and every log relation is a list that is empty when nothing was cached.
 */
package com.galvemex.health.db.cache.select

import androidx.room.Embedded
import androidx.room.Relation
import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity
import com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity
import com.galvemex.health.db.cache.entity.CacheHealthProfileEntity
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.db.cache.entity.DeviceDescriptionEntity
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

/**
 * Parent key column of DeviceDataSetEntity. It must match DeviceDataSetEntity.COLUMN_ID.
 */
private const val DATA_SET_ID = "cache_data_set_id"
/**
 * Child column name shared by every cache table. A table that used another name would fail Room's
 * compile-time check of the relation.
 */
private const val PARENT_ID = "device_data_set_id"

/**
 * A cached data set with every log cached for it.
 */
internal data class DeviceDataSetSelect(
    @Embedded val deviceDataSetEntity: DeviceDataSetEntity,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val bootCycleStateEntity: CacheBootCycleStateEntity,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val deviceDescriptionEntity: DeviceDescriptionEntity,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val healthProfileEntity: CacheHealthProfileEntity?,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val chargingData: List<CacheChargingPeriodEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val usagePeriodData: List<CacheUsagePeriodTimeEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val usagePeriodBootTimeData: List<CacheUsagePeriodBootTimeEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val usagePeriodDoubleTapStatsData: List<CacheUsagePeriodDoubleTapStatsEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val usagePeriodExerciseMinutesData: List<CacheUsagePeriodExerciseMinutesEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val activityTimeData: List<CacheActivityTimeEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val ambientTimeData: List<CacheAmbientTimeEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val energyData: List<CacheEnergyEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val runningDistanceData: List<CacheRunningDistanceEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val stepCountData: List<CacheStepCountEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val streamingTimeData: List<CacheStreamingTimeEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val usageTimeData: List<CacheIntervalEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val walkingDistanceData: List<CacheWalkingDistanceEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val heartRateData: List<CacheHeartRateEntity>,
    @Relation(parentColumn = DATA_SET_ID, entityColumn = PARENT_ID)
    val temperatureData: List<CacheTemperatureEntity>,
)
