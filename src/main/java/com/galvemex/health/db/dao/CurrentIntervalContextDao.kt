/*
 * Reads and clears the current interval contexts stored per device serial, and can narrow the read
 * to one boot cycle.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.CurrentIntervalContextEntity

@Dao
internal abstract class CurrentIntervalContextDao : BaseDao<CurrentIntervalContextEntity> {

    @Query("SELECT * FROM current_interval_context WHERE device_serial = :deviceSerial")
    abstract suspend fun getIntervalContexts(deviceSerial: String): List<CurrentIntervalContextEntity>

    /**
     * The boot cycle is taken from the referenced log_interval row. Contexts without a matching
     * interval row drop out of the inner join.
     */
    @Query("""
            SELECT      current_interval_context.*
            FROM        current_interval_context
            INNER JOIN  log_interval ON log_interval.id = current_interval_context.interval_id
            WHERE       current_interval_context.device_serial = :deviceSerial
            AND         log_interval.boot_cycle_id = :bootCycleId
        """)
    abstract suspend fun getIntervalContextsByBootCycleId(bootCycleId: Long, deviceSerial: String): List<CurrentIntervalContextEntity>

    /**
     * Removes every context of the device, whatever its boot cycle.
     */
    @Query("DELETE FROM current_interval_context WHERE device_serial = :deviceSerial")
    abstract suspend fun deleteIntervalContexts(deviceSerial: String)
}
