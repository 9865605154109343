/*
 * Finds a log interval's id by its position in a boot cycle. It also removes intervals that lack a
 * sequence number, lack a start time, or all of them.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.LogIntervalEntity

@Dao
internal abstract class LogIntervalDao : BaseDao<LogIntervalEntity> {

    /**
     * Returns null when nothing matches. If several rows share the same boot cycle, time since
     * boot and duration, Room hands back the first.
     */
    @Query("""
            SELECT  id
            FROM    log_interval
            WHERE   boot_cycle_id = :bootCycleId
            AND     time_since_boot = :timeSinceBoot
            AND     duration = :duration
        """)
    abstract suspend fun getIntervalId(bootCycleId: Long, timeSinceBoot: Int, duration: Int): Long?

    /**
     * Intervals stored from live values have no device sequence number yet.
     */
    @Query("DELETE FROM log_interval WHERE seq_number IS NULL")
    abstract suspend fun deleteIntervalsWithNullSeqNumber()

    @Query("SELECT COUNT(*) FROM log_interval WHERE time_start IS NULL")
    abstract suspend fun getNumberOfRecordsWithoutStartTime(): Int

    @Query("DELETE FROM log_interval WHERE time_start IS NULL")
    abstract suspend fun deleteRecordsWithoutStartTime()

    @Query("DELETE FROM log_interval")
    abstract suspend fun deleteAll()
}
