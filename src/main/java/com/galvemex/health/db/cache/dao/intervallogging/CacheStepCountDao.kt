package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.intervallogging.CacheStepCountEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached Step Count db operations.
 */
@Dao
internal abstract class CacheStepCountDao : BaseDao<CacheStepCountEntity>
