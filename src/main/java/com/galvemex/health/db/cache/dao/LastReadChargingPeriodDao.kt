package com.galvemex.health.db.cache.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.cache.entity.LastReadChargingPeriodEntity
import com.galvemex.health.db.dao.BaseDao

/**
 * Db operations on the last charging period read from each device.
 */
@Dao
internal abstract class LastReadChargingPeriodDao : BaseDao<LastReadChargingPeriodEntity> {

    @Query("SELECT * FROM last_read_charging_periods WHERE device_serial_number = :serialNumber")
    abstract suspend fun getEntities(serialNumber: String): List<LastReadChargingPeriodEntity>
}
