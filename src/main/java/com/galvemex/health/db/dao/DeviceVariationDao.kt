/*
 * Stores device variations, one for each combination of serial number, side and phone-ear flag,
 * and returns their row ids.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.galvemex.health.db.entity.DeviceVariationEntity
import com.galvemex.health.model.Side

@Dao
internal abstract class DeviceVariationDao : BaseDao<DeviceVariationEntity> {

    @Query("""
            SELECT  id
            FROM    device_variation
            WHERE   serial_number = :serialNumber
            AND     side = :side
            AND     is_phone_ear = :isPhoneEar
        """)
    /**
     * Null unless a variation with exactly this combination exists.
     */
    abstract suspend fun getDeviceId(serialNumber: String, side: Side, isPhoneEar: Boolean): Long?

    /**
     * Stores the variation unless it exists and returns its id either way.
     */
    @Transaction
    open suspend fun insertAndGetDeviceId(serialNumber: String, side: Side, isPhoneEar: Boolean): Long {
        // If this insert conflicts with an existing row, it is ignored and the lookup below finds
        // that row's id instead.
        insertOrIgnoreSuspend(DeviceVariationEntity.create(serialNumber, side, isPhoneEar))
        // Both steps run in one transaction, so the lookup sees the row just inserted.
        // requireNotNull throws IllegalArgumentException if no row is found.
        return requireNotNull(getDeviceId(serialNumber, side, isPhoneEar))
    }

    @Query("SELECT * FROM device_variation WHERE is_phone_ear = 1")
    abstract suspend fun getPhoneEarDevices(): List<DeviceVariationEntity>

    /**
     * Phone-ear flag of the most recently stored variation of the device.
     */
    @Query("""
            SELECT      is_phone_ear
            FROM        device_variation
            WHERE       serial_number = :serialNumber
            ORDER BY    id DESC
            LIMIT       1
        """)
    abstract suspend fun getPhoneEarState(serialNumber: String): Boolean?
}
