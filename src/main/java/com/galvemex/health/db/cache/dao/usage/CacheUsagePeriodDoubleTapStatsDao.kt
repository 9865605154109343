package com.galvemex.health.db.cache.dao.usage

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodDoubleTapStatsEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached Double Tap Statistics related to usage periods db operations.
 */
@Dao
internal abstract class CacheUsagePeriodDoubleTapStatsDao : BaseDao<CacheUsagePeriodDoubleTapStatsEntity>
