/*
 * Stores one walking-distance sample from the device model as a Room row owned by a cached device
 * data set. create copies the distance and sequence number from an
 * HCIntervalLoggingWalkingDistance. deviceDataSetId links the row to its parent, so deleting the
 * DeviceDataSetEntity row cascades to it.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance

/**
 * Database entity used to represent the WalkingDistance object in the database.
 */
@Entity(
    tableName = CacheWalkingDistanceEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheWalkingDistanceEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE),
    ],
    indices = [
        Index(value = [CacheWalkingDistanceEntity.COLUMN_DEVICE_DATA_SET_ID]),
    ]
)
data class CacheWalkingDistanceEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_WALKING_DISTANCE)
    val walkingDistance: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int,
) {
    companion object {
        const val TABLE_NAME = "cache_walking_distance"
        /**
         * These column names are public, and the data-set and sequence columns share their names
         * with the temperature table. Renaming any of them changes the stored schema and needs a
         * Room migration.
         */
        const val COLUMN_ID = "cache_walking_distance_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_WALKING_DISTANCE = "walking_distance"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Passing id 0 marks the key as unset, so autoGenerate assigns it on insert. Because this
         * is a data class, two rows built from equal input compare equal until they are inserted.
         */
        fun create(dataSetId: Long, walkingDistance: HCIntervalLoggingWalkingDistance): CacheWalkingDistanceEntity {
            return CacheWalkingDistanceEntity(
                id = 0,
                deviceDataSetId = dataSetId,
                walkingDistance = walkingDistance.distance,
                seqNumber = walkingDistance.seqNo
            )
        }
    }
}
