package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import com.galvemex.health.db.cache.entity.DeviceDescriptionEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Cached device description db operations.
 */
@Dao
internal abstract class DeviceDescriptionDao : BaseDao<DeviceDescriptionEntity>
