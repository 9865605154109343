/*
 * Contract for energy values: reads by request or by device and boot cycle minus ignored
 * intervals, saves of one value returning a Long or of a Long-keyed map, and deletes by interval
 * ids.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog

internal interface EnergyRepository {
    suspend fun getEnergy(request: HealthDataRequest): HealthLog<Energy>
    suspend fun getEnergy(ofDevice: String, bootCycleId: Long, intervalsToIgnoreIds: List<Long>): List<HealthLog.Item<Energy>>
    suspend fun saveEnergy(energy: Energy, intervalId: Long): Long
    suspend fun saveEnergy(energy: Map<Long, Energy>)
    suspend fun deleteEnergyByIntervalIds(intervalIds: List<Long>)
}
