package com.galvemex.health.db.cache.dao.usage

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodBootTimeEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached Boot Time related to usage periods db operations.
 */
@Dao
internal abstract class CacheUsagePeriodBootTimeDao : BaseDao<CacheUsagePeriodBootTimeEntity>
