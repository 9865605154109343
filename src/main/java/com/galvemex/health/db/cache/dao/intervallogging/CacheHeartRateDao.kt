/*
 * Looks up the range of heart-rate sequence numbers cached for one device fitting; all other
 * operations come from BaseDao.
 */
package com.galvemex.health.db.cache.dao.intervallogging

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.cache.entity.intervallogging.CacheHeartRateEntity
import com.galvemex.health.db.cache.select.SeqNumbersRangeSelect
import com.galvemex.health.db.dao.BaseDao
import java.time.Instant

/**
 * Cached heart rate db operations.
 */
@Dao
internal abstract class CacheHeartRateDao : BaseDao<CacheHeartRateEntity> {

    /**
     * Both joins key on the sample's device_data_set_id, so only samples whose data set has the
     * given fitting date and whose device has the given serial number count; stored numbers 4, 7
     * and 12 give oldest 4, newest 12.
     */
    @Query(
        value = """
            SELECT      MIN(sequence_number) AS oldest_seq_number, MAX(sequence_number) AS newest_seq_number 
            FROM        cache_heart_rate
            INNER JOIN  cache_device_data_sets 
            ON          cache_heart_rate.device_data_set_id = cache_device_data_sets.cache_data_set_id
            INNER JOIN  cache_device_descriptions 
            ON          cache_heart_rate.device_data_set_id = cache_device_descriptions.device_data_set_id
            WHERE       cache_device_descriptions.serial_number = :serialNumber
            AND         cache_device_data_sets.fitting_date = :fittingDate
        """
    )
    abstract suspend fun getSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRangeSelect?
}
