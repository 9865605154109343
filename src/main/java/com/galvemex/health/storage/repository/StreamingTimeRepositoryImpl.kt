/*
 * Implements StreamingTimeRepository by delegating each call to StreamingTimeDao, turning
 * StreamingTimeSelect rows into HealthLog items on reads and building StreamingTimeEntity rows on
 * writes. The request-based read picks one of four DAO overloads, depending on whether the time
 * range is unbounded and whether any devices are listed. A narrower read returns one device's rows
 * for a boot cycle, skipping the listed interval ids. Writes tie each streaming time to an
 * interval id, either singly or as a batch from a map, and deletion also works by interval ids.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.StreamingTimeDao
import com.galvemex.health.db.entity.StreamingTimeEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.db.select.StreamingTimeSelect
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.utils.getInstant

internal class StreamingTimeRepositoryImpl(private val streamingTimeDao: StreamingTimeDao) : StreamingTimeRepository {
    override suspend fun getStreamingTime(request: HealthDataRequest): HealthLog<StreamingTime> {
        val streamingTimeData: List<StreamingTimeSelect>
        // An unbounded request never reads start or end, so they are converted with getInstant
        // only in the bounded branch.
        if (request.isUnboundTimeRange) {
            streamingTimeData =
                if (request.devices.isEmpty()) {
                    streamingTimeDao.getStreamingTime()
                } else {
                    streamingTimeDao.getStreamingTime(request.devices)
                }
        } else {
            streamingTimeData =
                if (request.devices.isEmpty()) {
                    streamingTimeDao.getStreamingTime(
                        from = request.start.getInstant(),
                        to = request.end.getInstant(),
                    )
                } else {
                    streamingTimeDao.getStreamingTime(
                        from = request.start.getInstant(),
                        to = request.end.getInstant(),
                        devices = request.devices,
                    )
                }
        }
        // The mapped items keep the order of the rows the DAO returned.
        return HealthLog(streamingTimeData.map { it.toLogItem() })
    }

    override suspend fun saveStreamingTime(
        streamingTime: StreamingTime,
        intervalId: Long,
    ) {
        streamingTimeDao.insertOrIgnoreSuspend(
            StreamingTimeEntity.create(
                streamingTime,
                intervalId,
            ),
        )
    }

    override suspend fun getStreamingTime(
        ofDevice: String,
        bootCycleId: Long,
        intervalsToIgnoreIds: List<Long>,
    ): List<HealthLog.Item<StreamingTime>> {
        return streamingTimeDao.getStreamingTime(
            bootCycleId = bootCycleId,
            device = ofDevice,
            intervalIdsToIgnore = intervalsToIgnoreIds,
        ).map { it.toLogItem() }
    }

    /**
     * Each map key becomes the interval id of the entity built from its value, so a batch holds at
     * most one streaming time per interval id. An empty map sends an empty list to the DAO.
     */
    override suspend fun saveStreamingTime(streamingTime: Map<Long, StreamingTime>) {
        streamingTimeDao.insertOrIgnoreSuspend(
            streamingTime.entries.map {
                StreamingTimeEntity.create(
                    streamingTime = it.value,
                    intervalId = it.key,
                )
            },
        )
    }

    override suspend fun deleteStreamingTimeByIntervalIds(intervalIds: List<Long>) {
        streamingTimeDao.deleteByIntervalIds(intervalIds)
    }
}
