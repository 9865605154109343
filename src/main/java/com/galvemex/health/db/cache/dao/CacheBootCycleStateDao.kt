package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached boot cycle state db operations. Its implementation, CacheBootCycleStateDao_Impl, is
 * checked in rather than generated.
 */
@Dao
internal abstract class CacheBootCycleStateDao : BaseDao<CacheBootCycleStateEntity>
