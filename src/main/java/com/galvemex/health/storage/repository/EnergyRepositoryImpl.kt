/*
 * Reads and writes energy log records through EnergyDao. Reads map each DAO record to a log item
 * with toLogItem. Writes build entities with EnergyEntity.create and insert them with
 * insert-or-ignore. Queries choose a DAO overload by whether the request has a bounded time range
 * and a device filter, and deletes go by interval id.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.EnergyDao
import com.galvemex.health.db.entity.EnergyEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.utils.getInstant

internal class EnergyRepositoryImpl(private val energyDao: EnergyDao) : EnergyRepository {

    override suspend fun getEnergy(request: HealthDataRequest): HealthLog<Energy> {
        // The branches are tried in order: time range with devices, then time range only, then
        // devices only, then all records. For example, a bounded request with an empty device set
        // takes the second branch.
        val energies = when {
            !request.isUnboundTimeRange && request.devices.isNotEmpty() -> energyDao.getEnergyRecords(
                request.start.getInstant(),
                request.end.getInstant(),
                request.devices.toList()
            )
            !request.isUnboundTimeRange -> energyDao.getEnergyRecords(
                request.start.getInstant(),
                request.end.getInstant()
            )
            request.devices.isNotEmpty() -> energyDao.getEnergyRecords(request.devices.toList())
            else -> energyDao.getEnergyRecords()
        }.map { it.toLogItem() }

        return HealthLog(energies)
    }

    override suspend fun saveEnergy(energy: Energy, intervalId: Long) =
        energyDao.insertOrIgnoreSuspend(EnergyEntity.create(energy, intervalId))

    override suspend fun getEnergy(
        ofDevice: String,
        bootCycleId: Long,
        intervalsToIgnoreIds: List<Long>
    ) = energyDao
        .getEnergyRecords(bootCycleId, ofDevice, intervalsToIgnoreIds)
        .map { it.toLogItem() }

    /**
     * Each map key is used as the interval id for its Energy value, so three entries become three
     * entities sent in one insert call.
     */
    override suspend fun saveEnergy(energy: Map<Long, Energy>) {
        energyDao.insertOrIgnoreSuspend(energy.map { entry ->
            EnergyEntity.create(
                value = entry.value,
                intervalId = entry.key
            )
        })
    }

    override suspend fun deleteEnergyByIntervalIds(intervalIds: List<Long>) =
        energyDao.deleteByIntervalIds(intervalIds)

}
