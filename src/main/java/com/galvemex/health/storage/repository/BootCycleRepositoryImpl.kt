/*
 * Converts boot cycle rows from BootCycleDao into domain BootCycle values and back. Reads and
 * writes go through the DAO one serial or one entity at a time.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.BootCycleDao
import com.galvemex.health.db.entity.BootCycleEntity
import com.galvemex.health.db.mappers.toDomain
import com.galvemex.health.model.bootcycle.BootCycle

internal class BootCycleRepositoryImpl(private val bootCycleDao: BootCycleDao) : BootCycleRepository {

    /**
     * Serials with no stored boot cycle are left out of the map. A serial listed twice ends up as
     * a single key.
     */
    override suspend fun getLastKnownBootCycle(ofDevices: List<String>): Map<String, BootCycle> =
        ofDevices.mapNotNull { serial -> bootCycleDao.getLastKnownBootCycleSuspend(serial)?.let { serial to it.toDomain() } }
            .toMap()

    override fun getLastKnownBootCycle(ofDevice: String): BootCycle? =
        bootCycleDao.getLastKnownBootCycle(ofDevice)?.toDomain()

    override fun getBootCycle(id: Long): BootCycle? = bootCycleDao.getBootCycle(id)?.toDomain()

    override fun getBootCycles(ids: List<Long>): List<BootCycle> = bootCycleDao.getBootCycles(ids).map { it.toDomain() }

    override suspend fun addAll(bootCycles: Map<String, List<BootCycle>>) {
        // The map's serial key is copied into every entity built from its list, so each row
        // records its device.
        val entities = bootCycles.flatMap { (serial, cycles) -> cycles.map { BootCycleEntity.create(serial, it) } }
        entities.forEach { bootCycleDao.insertOrUpdateSuspend(it) }
    }
}
