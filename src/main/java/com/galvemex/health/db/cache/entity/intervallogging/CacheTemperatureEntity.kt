/*
 * Maps one temperature reading from the device model into a Room row owned by a cached device data
 * set. The companion's create copies the two temperature values and the sequence number from an
 * HCTemperature. It leaves the primary key at zero so Room generates it on insert. The row is
 * deleted automatically when its parent DeviceDataSetEntity row is deleted.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCTemperature

/**
 * Database entity used to represent the Temperature object in the database.
 */
@Entity(
    tableName = CacheTemperatureEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheTemperatureEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE),
    ],
    indices = [
        Index(value = [CacheTemperatureEntity.COLUMN_DEVICE_DATA_SET_ID]),
    ]
)
/**
 * The foreign key's parent column is a literal string, so it must match the column name declared
 * by DeviceDataSetEntity. The index on the child column lets cascade deletes find matching rows
 * without scanning the whole table.
 */
data class CacheTemperatureEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_TEMPERATURE_BTE)
    val temperatureBte: Int,
    @ColumnInfo(name = COLUMN_TEMPERATURE_ITE)
    val temperatureIte: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int,
) {
    companion object {
        const val TABLE_NAME = "cache_temperature"
        const val COLUMN_ID = "cache_temperature_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_TEMPERATURE_BTE = "temperature_bte"
        const val COLUMN_TEMPERATURE_ITE = "temperature_ite"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * For example, create(7, t) yields a row with id 0 and deviceDataSetId 7. Inserting it
         * replaces the id with a freshly generated key, and t's fields are copied without
         * conversion.
         */
        fun create(dataSetId: Long, temperature: HCTemperature): CacheTemperatureEntity {
            return CacheTemperatureEntity(
                id = 0,
                deviceDataSetId = dataSetId,
                temperatureBte = temperature.temperatureBte,
                temperatureIte = temperature.temperatureIte,
                seqNumber = temperature.seqNo
            )
        }
    }
}
