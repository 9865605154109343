/*
 * Stores device log intervals as LogIntervalEntity rows through LogIntervalDao. saveInterval
 * returns the DAO's insert result as the interval id. An interval is found again by boot cycle id,
 * start time and duration.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.LogIntervalDao
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.ReconstructedTime

internal class IntervalRepositoryImpl(private val logIntervalDao: LogIntervalDao) : IntervalRepository {

    /**
     * The query takes no device id, so intervals with equal boot cycle id, start and duration give
     * the same lookup.
     */
    override suspend fun getIntervalId(interval: DeviceLogItemContext.Interval): Long? =
        logIntervalDao.getIntervalId(interval.bootCycleId, interval.startTime, interval.duration)

    override suspend fun saveInterval(
        interval: DeviceLogItemContext.Interval,
        reconstructedTime: ReconstructedTime,
        sequenceNumber: Int?,
        deviceId: Long,
    ): Long = logIntervalDao.insertSuspend(
        LogIntervalEntity.create(
            time = reconstructedTime,
            interval = interval,
            sequenceNumber = sequenceNumber,
            deviceVariationId = deviceId,
        )
    )

    override suspend fun updateInterval(context: DeviceLogItemContext, intervalId: Long, deviceId: Long) {
        // A complete entity is built under the given id, so every stored field is rewritten from
        // the context and deviceId instead of being merged with the old row.
        logIntervalDao.updateSuspend(
            LogIntervalEntity.create(
                id = intervalId,
                time = context.reconstructedTime,
                interval = context.interval,
                sequenceNumber = context.sequenceNumber,
                deviceVariationId = deviceId,
            )
        )
    }

    override suspend fun deleteIntervalsWithNullSeqNumber() = logIntervalDao.deleteIntervalsWithNullSeqNumber()

    override suspend fun deleteAll() = logIntervalDao.deleteAll()

    override suspend fun containsIntervalRecordsWithoutStartTime(): Boolean =
        logIntervalDao.getNumberOfRecordsWithoutStartTime() != 0

    override suspend fun deleteIntervalRecordsWithoutStartTime() = logIntervalDao.deleteRecordsWithoutStartTime()
}
