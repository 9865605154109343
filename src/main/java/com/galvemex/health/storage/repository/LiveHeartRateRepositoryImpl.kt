/*
 * Persists live heart-rate readings through LiveHeartRateDao and reads them back as a HealthLog.
 * Both save paths combine a device id with a TimedHeartRate to build a LiveHeartRateEntity and
 * pass it to the DAO's insert-or-ignore call. Reads pick one of four DAO queries from the
 * request's time bound and device filter, then map each row with toLogItem.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.LiveHeartRateDao
import com.galvemex.health.db.entity.LiveHeartRateEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.TimedHeartRate
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.utils.getInstant

internal class LiveHeartRateRepositoryImpl(
    private val liveHeartRateDao: LiveHeartRateDao
) : LiveHeartRateRepository {
    override suspend fun saveLiveHeartRate(deviceId: Long, value: TimedHeartRate) {
        val heartRate =
            LiveHeartRateEntity.create(
                deviceId,
                value.heartRate,
                value.measurementTime
            )
        liveHeartRateDao.insertOrIgnoreSuspend(heartRate)
    }

    /**
     * Each pair is read as (device id, reading). The whole list is converted first and then sent
     * in a single insertOrIgnoreSuspend call, so an empty input still reaches the DAO as an empty
     * list.
     */
    override suspend fun saveLiveHeartRate(heartRateData: List<Pair<Long, TimedHeartRate>>) {
        heartRateData.map { v ->
            LiveHeartRateEntity.create(
                v.first,
                v.second.heartRate,
                v.second.measurementTime
            )
        }.let { records -> liveHeartRateDao.insertOrIgnoreSuspend(records) }
    }

    override suspend fun deleteAll() = liveHeartRateDao.deleteAll()

    override suspend fun getLiveHeartRate(request: HealthDataRequest): HealthLog<HeartRate> {
        // Branch order matters here. The first arm needs both a bounded range and some devices, so
        // the second arm only ever sees bounded requests with no devices. For example, an
        // unbounded request with devices [3, 7] falls to the third arm and queries by device
        // alone, while an unbounded request with no devices reads every record.
        val list = when {
            (!request.isUnboundTimeRange && request.devices.isNotEmpty()) -> {
                // The device collection is copied into a List, which is the form the DAO query
                // takes.
                val devices = request.devices.toList()
                liveHeartRateDao.getLiveHeartRateRecords(
                    request.start.getInstant(),
                    request.end.getInstant(),
                    devices
                )
            }
            !request.isUnboundTimeRange -> {
                liveHeartRateDao.getLiveHeartRateRecords(
                    request.start.getInstant(),
                    request.end.getInstant()
                )
            }
            (request.devices.isNotEmpty()) -> {
                val devices = request.devices.toList()
                liveHeartRateDao.getLiveHeartRateRecords(devices)
            }
            else -> {
                liveHeartRateDao.getLiveHeartRateRecords()
            }
        }.map {
            it.toLogItem()
        }
        return HealthLog(list)
    }
}
