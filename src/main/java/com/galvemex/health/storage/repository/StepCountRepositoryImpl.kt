/*
 * Implements StepCountRepository on top of StepCountDao. Every read converts DAO rows to HealthLog
 * items with toLogItem, and every write wraps the StepCount in a StepCountEntity tied to an
 * interval id.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.StepCountDao
import com.galvemex.health.db.entity.StepCountEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.utils.getInstant

internal class StepCountRepositoryImpl(private val stepCountDao: StepCountDao) :
    StepCountRepository {
    /**
     * Passes the boot cycle, device and ignored interval ids straight to the DAO and maps each
     * returned row to a log item, keeping the order the DAO returns.
     */
    override suspend fun getStepCount(
        bootCycleId: Long,
        ofDevice: String,
        intervalsToIgnoreIds: List<Long>
    ): List<HealthLog.Item<StepCount>> = stepCountDao
            .getStepCount(bootCycleId, ofDevice, intervalsToIgnoreIds).map { v -> v.toLogItem() }

    override suspend fun getStepCount(request: HealthDataRequest): HealthLog<StepCount> {
        // Unbounded requests are checked first and split by whether devices are given: all
        // records, or only those devices. Bounded requests send start and end as instants and add
        // the device filter only when it is non-empty. For example, a bounded request with no
        // devices takes the second arm.
        val records = when {
            request.isUnboundTimeRange -> {
                if (request.devices.isEmpty())
                    stepCountDao.getStepCount()
                else
                    stepCountDao.getStepCount(request.devices)
            }
            request.devices.isEmpty() -> stepCountDao.getStepCount(
                request.start.getInstant(),
                request.end.getInstant()
            )
            else -> stepCountDao.getStepCount(
                request.start.getInstant(),
                request.end.getInstant(),
                request.devices
            )
        }
        return HealthLog(records.map { v ->
            v.toLogItem()
        })
    }

    override suspend fun deleteStepCountByIntervalIds(intervalIds: List<Long>) =
        stepCountDao.deleteByIntervalIds(intervalIds)

    /**
     * Each save stores one entity built from the step count and its interval id, handed to the
     * DAO's insert-or-ignore call.
     */
    override suspend fun saveStepCount(stepCount: StepCount, intervalId: Long) {
        val steps = StepCountEntity.create(stepCount, intervalId)
        stepCountDao.insertOrIgnoreSuspend(steps)
    }
}
