package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * One read of a device's logs; the cached log tables refer to it.
 */
@Entity(tableName = DeviceDataSetEntity.TABLE_NAME)
data class DeviceDataSetEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID) val identifier: Long,
    @ColumnInfo(name = COLUMN_FITTING_DATE) val fittingDate: Instant,
    @ColumnInfo(name = COLUMN_READ_AT) val readAt: Instant,
) {
    companion object {
        const val TABLE_NAME = "cache_device_data_sets"
        const val COLUMN_ID = "cache_data_set_id"
        const val COLUMN_FITTING_DATE = "fitting_date"
        const val COLUMN_READ_AT = "read_at"

        /**
         * A zero id lets Room assign the key on insert.
         */
        fun create(fittingDate: Instant, readAt: Instant) = DeviceDataSetEntity(0, fittingDate, readAt)
    }
}
