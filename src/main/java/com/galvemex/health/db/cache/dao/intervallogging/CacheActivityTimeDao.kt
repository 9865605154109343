package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.intervallogging.CacheActivityTimeEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cache activity Time db operations.
 */
@Dao
internal abstract class CacheActivityTimeDao : BaseDao<CacheActivityTimeEntity>
