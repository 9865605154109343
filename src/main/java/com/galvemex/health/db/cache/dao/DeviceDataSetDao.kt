/*
 * Pages through a device's cached data sets and deletes the ones picked out by id. A data set
 * belongs to a device only through its device description row, so both read queries join on that
 * row's serial number. Passing the last id returned by getDataSets as afterId fetches the next
 * page, and getDataSetIds collects ids up to a bound for deleteDataSets.
 */
package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.db.cache.select.DeviceDataSetSelect
import com.galvemex.health.db.dao.BaseDao

/**
 * Device data set db operations. Deleting a data set deletes its cached logs with it.
 */
@Dao
internal abstract class DeviceDataSetDao : BaseDao<DeviceDataSetEntity> {

    /**
     * The data sets of the device stored after [afterId], oldest first, with all their logs.
     */
    @Transaction
    @Query("""
            SELECT      cache_device_data_sets.*
            FROM        cache_device_data_sets
            INNER JOIN  cache_device_descriptions
            ON          cache_device_descriptions.device_data_set_id = cache_device_data_sets.cache_data_set_id
            WHERE       cache_device_descriptions.serial_number = :serialNumber
            AND         cache_device_data_sets.cache_data_set_id > :afterId
            ORDER BY    cache_device_data_sets.cache_data_set_id ASC
            LIMIT       :limit
        """)
    abstract suspend fun getDataSets(serialNumber: String, afterId: Long, limit: Int): List<DeviceDataSetSelect>

    @Query("""
            SELECT      cache_device_data_sets.cache_data_set_id
            FROM        cache_device_data_sets
            INNER JOIN  cache_device_descriptions
            ON          cache_device_descriptions.device_data_set_id = cache_device_data_sets.cache_data_set_id
            WHERE       cache_device_descriptions.serial_number = :serialNumber
            AND         cache_device_data_sets.cache_data_set_id <= :upToId
        """)
    /**
     * The bound is inclusive, so upToId itself is returned when it belongs to the device.
     */
    abstract suspend fun getDataSetIds(serialNumber: String, upToId: Long): List<Long>

    /**
     * Room expands the list into the IN clause. An empty list deletes nothing.
     */
    @Query("DELETE FROM cache_device_data_sets WHERE cache_data_set_id IN (:ids)")
    abstract suspend fun deleteDataSets(ids: List<Long>)
}
