/*
 * Looks up the range of sequence numbers cached in the cache_usage_time table for one device,
 * selected by serial number and fitting date.
 */
package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.cache.entity.intervallogging.CacheIntervalEntity
import com.galvemex.health.db.cache.select.SeqNumbersRangeSelect
import com.galvemex.health.db.dao.BaseDao
import java.time.Instant

/**
 * Cached interval (usage time) db operations.
 */
@Dao
internal abstract class CacheIntervalDao : BaseDao<CacheIntervalEntity> {

    /**
     * Without GROUP BY this aggregate yields exactly one row; if no sample matches both the serial
     * number and the fitting date, both columns come back NULL instead of the row being absent.
     */
    @Query(
        value = """
            SELECT      MIN(sequence_number) AS oldest_seq_number, MAX(sequence_number) AS newest_seq_number 
            FROM        cache_usage_time
            INNER JOIN  cache_device_data_sets 
            ON          cache_usage_time.device_data_set_id = cache_device_data_sets.cache_data_set_id
            INNER JOIN  cache_device_descriptions 
            ON          cache_usage_time.device_data_set_id = cache_device_descriptions.device_data_set_id
            WHERE       cache_device_descriptions.serial_number = :serialNumber
            AND         cache_device_data_sets.fitting_date = :fittingDate
        """
    )
    abstract suspend fun getSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRangeSelect?
}
