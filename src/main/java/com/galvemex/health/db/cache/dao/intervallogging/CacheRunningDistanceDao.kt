package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.intervallogging.CacheRunningDistanceEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached Running Distance db operations.
 */
@Dao
internal abstract class CacheRunningDistanceDao : BaseDao<CacheRunningDistanceEntity>
