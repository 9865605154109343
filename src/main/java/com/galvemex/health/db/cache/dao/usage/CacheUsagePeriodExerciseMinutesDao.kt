package com.galvemex.health.db.cache.dao.usage

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodExerciseMinutesEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cache Exercise Minutes related to usage periods db operations.
 */
@Dao
internal abstract class CacheUsagePeriodExerciseMinutesDao : BaseDao<CacheUsagePeriodExerciseMinutesEntity>
