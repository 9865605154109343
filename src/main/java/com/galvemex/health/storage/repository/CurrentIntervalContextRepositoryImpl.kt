package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.CurrentIntervalContextDao
import com.galvemex.health.db.entity.CurrentIntervalContextEntity
import com.galvemex.health.model.CurrentIntervalContext

internal class CurrentIntervalContextRepositoryImpl(
    private val dao: CurrentIntervalContextDao,
) : CurrentIntervalContextRepository {

    override suspend fun getIntervalContexts(deviceSerial: String): List<CurrentIntervalContext> =
        dao.getIntervalContexts(deviceSerial).map { it.toDomain() }

    override suspend fun getIntervalContextsByBootCycleId(bootCycleId: Long, deviceSerial: String): List<CurrentIntervalContext> =
        dao.getIntervalContextsByBootCycleId(bootCycleId, deviceSerial).map { it.toDomain() }

    override suspend fun deleteIntervalContexts(deviceSerial: String) = dao.deleteIntervalContexts(deviceSerial)

    override suspend fun saveIntervalContext(context: CurrentIntervalContext) {
        // Insert-or-update replaces a row that clashes with an existing one instead of failing or
        // adding a duplicate.
        dao.insertOrUpdateSuspend(CurrentIntervalContextEntity.create(context))
    }
}
