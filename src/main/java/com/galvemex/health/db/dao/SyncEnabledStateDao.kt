/*
 * Keeps a history of time-stamped sync-enabled states. It can read the newest state once or as a
 * Flow, count the states, or list those in force over a span.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.SyncEnabledStateEntity
import java.time.Instant
import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class SyncEnabledStateDao : BaseDao<SyncEnabledStateEntity> {

    /**
     * id DESC breaks ties between states saved with the same time, so the higher id wins.
     */
    @Query("SELECT * FROM sync_enabled_state ORDER BY time DESC, id DESC LIMIT 1")
    abstract suspend fun getLatest(): SyncEnabledStateEntity?

    @Query("SELECT * FROM sync_enabled_state ORDER BY time DESC, id DESC LIMIT 1")
    abstract fun getLatestFlow(): Flow<SyncEnabledStateEntity?>

    @Query("SELECT COUNT(*) FROM sync_enabled_state")
    abstract suspend fun getCount(): Int

    /**
     * The states set within [start, end], preceded by the one in force at [start], oldest first.
     */
    @Query("""
            SELECT      *
            FROM        sync_enabled_state
            WHERE       time >= (SELECT IFNULL(MAX(time), :start) FROM sync_enabled_state WHERE time <= :start)
            AND         time <= :end
            ORDER BY    time ASC, id ASC
        """)
    /**
     * Every row sharing the latest time at or before start is returned, not just one.
     */
    abstract suspend fun getStatesWithin(start: Instant, end: Instant): List<SyncEnabledStateEntity>
}
