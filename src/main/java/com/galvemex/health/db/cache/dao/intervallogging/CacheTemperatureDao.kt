package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.intervallogging.CacheTemperatureEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached Temperature db operations.
 */
@Dao
internal abstract class CacheTemperatureDao : BaseDao<CacheTemperatureEntity>
