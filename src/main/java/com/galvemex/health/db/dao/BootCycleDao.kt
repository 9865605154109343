/*
 * Room queries over stored boot cycles, looked up by id, by a list of ids, or as the latest cycle
 * of a device.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.BootCycleEntity

@Dao
internal abstract class BootCycleDao : BaseDao<BootCycleEntity> {

    /**
     * These non-suspend queries block, so they must run off the main thread, where Room refuses
     * queries by default.
     */
    @Query("SELECT * FROM boot_cycle WHERE id = :id")
    abstract fun getBootCycle(id: Long): BootCycleEntity?

    @Query("SELECT * FROM boot_cycle WHERE id IN (:ids)")
    abstract fun getBootCycles(ids: List<Long>): List<BootCycleEntity>

    /**
     * The boot cycle of the device that ended last.
     */
    @Query("""
            SELECT      *
            FROM        boot_cycle
            WHERE       serial_number = :serialNumber
            ORDER BY    time_end DESC
            LIMIT       1
        """)
    /**
     * Latest means the largest time_end. SQLite sorts NULLs last in descending order, so a cycle
     * with no time_end is picked only when the device has no other cycle.
     */
    abstract fun getLastKnownBootCycle(serialNumber: String): BootCycleEntity?

    @Query("""
            SELECT      *
            FROM        boot_cycle
            WHERE       serial_number = :serialNumber
            ORDER BY    time_end DESC
            LIMIT       1
        """)
    /**
     * Same query as getLastKnownBootCycle, for coroutine callers.
     */
    abstract suspend fun getLastKnownBootCycleSuspend(serialNumber: String): BootCycleEntity?
}
