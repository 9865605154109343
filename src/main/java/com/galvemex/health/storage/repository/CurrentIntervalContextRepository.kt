/*
 * Contract for storing current interval contexts per device serial, reading them by serial or by
 * boot cycle, and deleting a serial's contexts.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.model.CurrentIntervalContext

internal interface CurrentIntervalContextRepository {
    suspend fun getIntervalContexts(deviceSerial: String): List<CurrentIntervalContext>
    suspend fun getIntervalContextsByBootCycleId(bootCycleId: Long, deviceSerial: String): List<CurrentIntervalContext>
    suspend fun deleteIntervalContexts(deviceSerial: String)
    suspend fun saveIntervalContext(context: CurrentIntervalContext)
}
