/*
 * Records each change of the global sync switch as its own row with a generated id and the time of
 * the change.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import java.time.Instant

/**
 * A change of the global sync switch at [time].
 */
@Entity(tableName = SyncEnabledStateEntity.TABLE_NAME)
data class SyncEnabledStateEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_STATE) val state: SyncEnabledState,
    @ColumnInfo(name = COLUMN_TIME) val time: Instant,
) {
    companion object {
        const val TABLE_NAME = "sync_enabled_state"
        const val COLUMN_ID = "id"
        const val COLUMN_STATE = "state"
        const val COLUMN_TIME = "time"

        /**
         * When no time is given, the default Instant.now() is evaluated at each call. The id of 0
         * lets Room assign the key.
         */
        fun create(state: SyncEnabledState, time: Instant = Instant.now()) = SyncEnabledStateEntity(0, state, time)
    }
}
