package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.CacheHealthProfileEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached health profile db operations.
 */
@Dao
internal abstract class CacheHealthProfileDao : BaseDao<CacheHealthProfileEntity>
