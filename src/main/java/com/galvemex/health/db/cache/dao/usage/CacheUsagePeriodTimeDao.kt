/*
 * Looks up the range of usage-period-time sequence numbers cached for one device fitting; other
 * operations come from BaseDao.
 */
package com.galvemex.health.db.cache.dao.usage

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodTimeEntity
import com.galvemex.health.db.cache.select.SeqNumbersRangeSelect
import com.galvemex.health.db.dao.BaseDao
import java.time.Instant

/**
 * Cache Usage Period db operations.
 */
@Dao
internal abstract class CacheUsagePeriodTimeDao : BaseDao<CacheUsagePeriodTimeEntity> {
    /**
     * The serial number and fitting date conditions must both hold for the same data set, so a
     * device fitted twice only reports numbers from the fitting asked for: fittings holding 1 to 5
     * and 6 to 9, queried for the second, give oldest 6, newest 9.
     */
    @Query(
        value = """
            SELECT      MIN(sequence_number) AS oldest_seq_number, MAX(sequence_number) AS newest_seq_number 
            FROM        cache_usage_period_time
            INNER JOIN  cache_device_data_sets 
            ON          cache_usage_period_time.device_data_set_id = cache_device_data_sets.cache_data_set_id
            INNER JOIN  cache_device_descriptions 
            ON          cache_usage_period_time.device_data_set_id = cache_device_descriptions.device_data_set_id
            WHERE       cache_device_descriptions.serial_number = :serialNumber
            AND         cache_device_data_sets.fitting_date = :fittingDate
        """
    )
    abstract suspend fun getSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRangeSelect?
}
