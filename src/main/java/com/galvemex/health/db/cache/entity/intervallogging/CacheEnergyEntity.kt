/*
 * Caches the energy interval log entries of a data set, one row per entry. Each row refers to its
 * data set through an indexed foreign key with cascade delete, which also serves the relation in
 * DeviceDataSetSelect. create copies an HCIntervalLoggingEnergy field by field and sets the id to
 * zero so Room generates the key.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCIntervalLoggingEnergy

@Entity(
    tableName = CacheEnergyEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheEnergyEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = [CacheEnergyEntity.COLUMN_DEVICE_DATA_SET_ID])
    ]
)
data class CacheEnergyEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID) val deviceDataSetId: Long,
    @ColumnInfo(name = "normal") val normal: Int,
    @ColumnInfo(name = "exercise_minutes_automatic") val exerciseMinutesAutomatic: Int,
    @ColumnInfo(name = "exercise_minutes_manual") val exerciseMinutesManual: Int,
    @ColumnInfo(name = "resting") val resting: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER) val seqNumber: Int,
) {
    /**
     * Only the columns used by the foreign key and the index have constants. The value columns are
     * named inline.
     */
    companion object {
        const val TABLE_NAME = "cache_energy"
        const val COLUMN_ID = "cache_energy_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Fields are renamed on the way in: energy.bmr lands in the resting column, and
         * exerciseAutomatic and exerciseManual land in the exercise_minutes columns. seqNo keeps
         * the entry's device sequence number.
         */
        fun create(dataSetId: Long, energy: HCIntervalLoggingEnergy) = CacheEnergyEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            normal = energy.normal,
            exerciseMinutesAutomatic = energy.exerciseAutomatic,
            exerciseMinutesManual = energy.exerciseManual,
            resting = energy.bmr,
            seqNumber = energy.seqNo
        )
    }
}
