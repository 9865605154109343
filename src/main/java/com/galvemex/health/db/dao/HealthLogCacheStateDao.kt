/*
 * Finds and deletes cache-state rows that cover a time span for a metric type. Rows are matched by
 * type alone, or by device serial, type and source together, whenever their span overlaps or
 * touches the requested span. Deletion is by id or wholesale.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.MetricType
import com.galvemex.health.db.entity.HealthLogCacheStateEntity
import com.galvemex.health.model.Source
import java.time.Instant

@Dao
internal abstract class HealthLogCacheStateDao : BaseDao<HealthLogCacheStateEntity> {

    /**
     * States of the metric whose interval overlaps or touches [start, end], ordered by start.
     */
    @Query("""
            SELECT      *
            FROM        health_log_cache_state
            WHERE       type = :type
            AND         time_start <= :end
            AND         time_end >= :start
            ORDER BY    time_start ASC
        """)
    abstract suspend fun findLogCacheStates(type: MetricType, start: Instant, end: Instant): List<HealthLogCacheStateEntity>

    /**
     * Adds device serial and source to the type filter. Both bounds are inclusive, so a state from
     * 08:00 to 10:00 is returned for a query from 10:00 to 12:00, since 08:00 <= 12:00 and 10:00
     * >= 10:00.
     */
    @Query("""
            SELECT      *
            FROM        health_log_cache_state
            WHERE       device_serial = :deviceSerial
            AND         type = :type
            AND         source = :source
            AND         time_start <= :end
            AND         time_end >= :start
            ORDER BY    time_start ASC
        """)
    abstract suspend fun findLogCacheStates(
        deviceSerial: String,
        type: MetricType,
        source: Source,
        start: Instant,
        end: Instant,
    ): List<HealthLogCacheStateEntity>

    @Query("DELETE FROM health_log_cache_state WHERE id IN (:ids)")
    abstract suspend fun deleteHealthLogCacheStateEntityByIds(ids: List<String>)

    @Query("DELETE FROM health_log_cache_state")
    abstract suspend fun deleteAll()
}
