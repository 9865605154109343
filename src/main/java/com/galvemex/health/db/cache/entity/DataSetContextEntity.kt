package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.galvemex.health.db.entity.SeqNumbers
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.cache.DataSetContext
import java.time.Instant

/**
 * Stored [DataSetContext] of a device and context type.
 */
@Entity(
    tableName = DataSetContextEntity.TABLE_NAME,
    primaryKeys = [DataSetContextEntity.COLUMN_DEVICE_SERIAL_NUMBER, DataSetContextEntity.COLUMN_TYPE]
)
/**
 * The nullable fields stay null in both directions of the mapping.
 */
data class DataSetContextEntity(
    @ColumnInfo(name = COLUMN_DEVICE_SERIAL_NUMBER) val deviceSerialNumber: String,
    @ColumnInfo(name = COLUMN_TYPE) val type: DataSetContext.Type,
    @ColumnInfo(name = COLUMN_LAST_DATA_SET_ID) val lastDataSetId: Long?,
    @ColumnInfo(name = COLUMN_IS_ENABLED) val isEnabled: Boolean,
    @ColumnInfo(name = COLUMN_FITTING_DATE) val fittingDate: Instant?,
    @Embedded(prefix = PREFIX_READ) val readSeqNumbers: SeqNumbers?,
) {
    fun toDomain() = DataSetContext(
        deviceSerialNumber = deviceSerialNumber,
        type = type,
        lastDataSetId = lastDataSetId,
        isEnabled = isEnabled,
        fittingDate = fittingDate,
        readSeqNumbers = readSeqNumbers?.let {
            // LastSeqNumbers receives its values by position, in the order charging, usage,
            // interval, heart rate, while create reads them by name. Keep both sides in step when
            // changing either type.
            LastSeqNumbers(it.chargingSeqNo, it.usageSeqNo, it.intervalSeqNo, it.heartRateSeqNo)
        },
    )

    companion object {
        const val TABLE_NAME = "cache_data_set_contexts"
        const val COLUMN_DEVICE_SERIAL_NUMBER = "device_serial_number"
        const val COLUMN_TYPE = "type"
        const val COLUMN_LAST_DATA_SET_ID = "last_data_set_id"
        const val COLUMN_IS_ENABLED = "is_enabled"
        const val COLUMN_FITTING_DATE = "fitting_date"
        // Prefix for the embedded SeqNumbers columns. A column such as usage_seq_no is stored here
        // as read_usage_seq_no.
        const val PREFIX_READ = "read_"

        fun create(context: DataSetContext) = DataSetContextEntity(
            deviceSerialNumber = context.deviceSerialNumber,
            type = context.type,
            lastDataSetId = context.lastDataSetId,
            isEnabled = context.isEnabled,
            fittingDate = context.fittingDate,
            readSeqNumbers = context.readSeqNumbers?.let {
                // The model's logging sequence number goes into the interval column. When
                // readSeqNumbers is null, the embedded object is null and Room writes NULL to
                // every prefixed column; on reading, all-NULL columns give back a null embedded
                // object.
                SeqNumbers(
                    usageSeqNo = it.usageLastSeqNumber,
                    chargingSeqNo = it.chargingLastSeqNumber,
                    intervalSeqNo = it.loggingLastSeqNumber,
                    heartRateSeqNo = it.heartRateLastSeqNumber,
                )
            },
        )
    }
}
