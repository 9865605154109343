package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.intervallogging.CacheAmbientTimeEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached Ambient Time db operations.
 */
@Dao
internal abstract class CacheAmbientTimeDao : BaseDao<CacheAmbientTimeEntity>
