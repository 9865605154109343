/*
 * Room DAO that reads stored data set contexts, which are keyed by device serial number together
 * with context type. Inserts and updates come from BaseDao.
 */
package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.cache.entity.DataSetContextEntity
import com.galvemex.health.db.dao.BaseDao
import com.galvemex.health.model.cache.DataSetContext

/**
 * Data set context db operations.
 */
@Dao
internal abstract class DataSetContextDao : BaseDao<DataSetContextEntity> {

    /**
     * Matches the whole composite primary key, so at most one row comes back. Returns null when
     * none is stored.
     */
    @Query("SELECT * FROM cache_data_set_contexts WHERE device_serial_number = :serialNumber AND type = :type")
    abstract suspend fun getContext(serialNumber: String, type: DataSetContext.Type): DataSetContextEntity?

    @Query("SELECT * FROM cache_data_set_contexts WHERE device_serial_number = :serialNumber")
    abstract suspend fun getContexts(serialNumber: String): List<DataSetContextEntity>
}
