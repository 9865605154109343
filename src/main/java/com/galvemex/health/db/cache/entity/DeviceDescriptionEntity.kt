/*
 * Room table row describing one cached device, tied to a row of DeviceDataSetEntity through its
 * data set id. The create factory copies a CacheDevice into a new entity whose id Room fills in on
 * insert. Because the foreign key cascades, deleting a data set row also deletes every description
 * that points to it.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.Side
import com.galvemex.health.model.cache.CacheDevice
import java.util.UUID

/**
 * The index on the foreign-key column lets lookups by data set and cascade deletes from the parent
 * avoid scanning the whole table.
 */
@Entity(
    tableName = DeviceDescriptionEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [DeviceDescriptionEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = [DeviceDescriptionEntity.COLUMN_DEVICE_DATA_SET_ID])
    ]
)
internal data class DeviceDescriptionEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_CONTEXT_ID)
    val contextId: UUID,
    @ColumnInfo(name = COLUMN_SERIAL_NUMBER)
    val serialNumber: String,
    @ColumnInfo(name = COLUMN_SIDE)
    val side: Side,
    @ColumnInfo(name = COLUMN_IS_PHONE_EAR)
    val isPhoneEar: Boolean,
    @ColumnInfo(name = COLUMN_PRODUCT_KEY)
    val productKey: String,
    @ColumnInfo(name = COLUMN_PRODUCT_VERSION)
    val productVersion: String
) {

    @Suppress("TooManyFunctions")
    companion object {
        /**
         * With autoGenerate, Room treats a zero primary key as unset and assigns a fresh row id on
         * insert.
         */
        private const val DEFAULT_ID = 0L

        const val TABLE_NAME = "cache_device_descriptions"
        private const val COLUMN_ID = "cached_device_description_id"
        /**
         * Public because the class-level foreign key and index declarations refer to it.
         */
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        private const val COLUMN_CONTEXT_ID = "context_id"
        private const val COLUMN_SERIAL_NUMBER = "serial_number"
        private const val COLUMN_SIDE = "side"
        private const val COLUMN_IS_PHONE_EAR = "is_phone_ear"
        private const val COLUMN_PRODUCT_KEY = "product_key"
        private const val COLUMN_PRODUCT_VERSION = "product_version"

        /**
         * Copies every field of cacheDevice unchanged. dataSetId must match the cache_data_set_id
         * of an existing DeviceDataSetEntity row, or the foreign key constraint rejects the
         * insert.
         */
        fun create(dataSetId: Long, cacheDevice: CacheDevice) =
            DeviceDescriptionEntity(
                id = DEFAULT_ID,
                deviceDataSetId = dataSetId,
                contextId = cacheDevice.contextId,
                serialNumber = cacheDevice.serialNumber,
                side = cacheDevice.side,
                isPhoneEar = cacheDevice.isPhoneEar,
                productKey = cacheDevice.productKey,
                productVersion = cacheDevice.productVersion
            )
    }
}
