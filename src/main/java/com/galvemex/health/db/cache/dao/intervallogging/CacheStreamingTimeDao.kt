package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.intervallogging.CacheStreamingTimeEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached Streaming Time db operations.
 */
@Dao
internal abstract class CacheStreamingTimeDao : BaseDao<CacheStreamingTimeEntity>
