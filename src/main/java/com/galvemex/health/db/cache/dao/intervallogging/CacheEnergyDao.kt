package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.intervallogging.CacheEnergyEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached Energy db operations.
 */
@Dao
internal abstract class CacheEnergyDao : BaseDao<CacheEnergyEntity>
