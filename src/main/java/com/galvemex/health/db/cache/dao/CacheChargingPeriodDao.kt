package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached charging period db operations.
 */
@Dao
internal abstract class CacheChargingPeriodDao : BaseDao<CacheChargingPeriodEntity>
