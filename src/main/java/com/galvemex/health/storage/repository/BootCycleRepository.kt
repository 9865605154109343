package com.galvemex.health.storage.repository

import com.galvemex.health.model.bootcycle.BootCycle

internal interface BootCycleRepository {
    suspend fun getLastKnownBootCycle(ofDevices: List<String>): Map<String, BootCycle>
    fun getLastKnownBootCycle(ofDevice: String): BootCycle?
    fun getBootCycle(id: Long): BootCycle?
    fun getBootCycles(ids: List<Long>): List<BootCycle>

    /**
     * Stores the boot cycles per device serial; a stored boot cycle with the same id is replaced.
     */
    suspend fun addAll(bootCycles: Map<String, List<BootCycle>>)
}
