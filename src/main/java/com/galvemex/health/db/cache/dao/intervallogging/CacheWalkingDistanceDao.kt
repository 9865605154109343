package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.intervallogging.CacheWalkingDistanceEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached Walking Distance db operations.
 */
@Dao
internal abstract class CacheWalkingDistanceDao : BaseDao<CacheWalkingDistanceEntity>
