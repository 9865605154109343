package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.galvemex.health.model.cache.DataSetContext

/**
 * Stored [DataSetContext] of a device and context type.
 */
@Entity(
    tableName = DataSetContextEntity.TABLE_NAME,
    primaryKeys = [DataSetContextEntity.COLUMN_DEVICE_SERIAL_NUMBER, DataSetContextEntity.COLUMN_TYPE]
)
data class DataSetContextEntity(
    @ColumnInfo(name = COLUMN_DEVICE_SERIAL_NUMBER) val deviceSerialNumber: String,
    @ColumnInfo(name = COLUMN_TYPE) val type: DataSetContext.Type,
    @ColumnInfo(name = COLUMN_LAST_DATA_SET_ID) val lastDataSetId: Long?,
    @ColumnInfo(name = COLUMN_IS_ENABLED) val isEnabled: Boolean,
) {
    fun toDomain() = DataSetContext(deviceSerialNumber, type, lastDataSetId, isEnabled)

    companion object {
        const val TABLE_NAME = "cache_data_set_contexts"
        const val COLUMN_DEVICE_SERIAL_NUMBER = "device_serial_number"
        const val COLUMN_TYPE = "type"
        const val COLUMN_LAST_DATA_SET_ID = "last_data_set_id"
        const val COLUMN_IS_ENABLED = "is_enabled"

        fun create(context: DataSetContext) =
            DataSetContextEntity(context.deviceSerialNumber, context.type, context.lastDataSetId, context.isEnabled)
    }
}
