/*
 * Reads dated health profile entries: the newest, the one in force at an instant, or those in
 * force across a span. It also counts entries with a weight and can delete them all.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.HealthProfileEntity
import java.time.Instant

@Dao
internal abstract class HealthProfileDao : BaseDao<HealthProfileEntity> {

    /**
     * Runs on the calling thread. If several entries share the newest date, which row LIMIT 1
     * keeps is not fixed.
     */
    @Query("SELECT * FROM health_profile ORDER BY date DESC LIMIT 1")
    abstract fun getCurrentHealthProfile(): HealthProfileEntity?

    @Query("SELECT * FROM health_profile ORDER BY date DESC LIMIT 1")
    abstract suspend fun getCurrentHealthProfileSuspend(): HealthProfileEntity?

    @Query("SELECT * FROM health_profile ORDER BY date ASC")
    abstract fun getAllProfileHistory(): List<HealthProfileEntity>

    /**
     * The entry valid at [instant]: the latest one not after it.
     */
    @Query("SELECT * FROM health_profile WHERE date <= :instant ORDER BY date DESC LIMIT 1")
    abstract fun getHealthProfileOn(instant: Instant): HealthProfileEntity?

    /**
     * The entries valid during [start, end]: the one valid at the start and all changes after it.
     */
    @Query("""
            SELECT      *
            FROM        health_profile
            WHERE       date >= (SELECT IFNULL(MAX(date), :start) FROM health_profile WHERE date <= :start)
            AND         date <= :end
            ORDER BY    date ASC
        """)
    /**
     * With entries at times 1, 10 and 20, start 5 and end 15 give 1 and 10. When nothing lies at
     * or before start, IFNULL uses start itself, so only later entries come back.
     */
    abstract suspend fun getHealthProfilesWithin(start: Instant, end: Instant): List<HealthProfileEntity>

    @Query("SELECT COUNT(*) FROM health_profile WHERE weight IS NOT NULL")
    abstract suspend fun getNotNullProfileCount(): Int

    @Query("DELETE FROM health_profile")
    abstract suspend fun deleteAll()
}
