/*
 * Declares a suspending call that stores interval-logging energy records per data set.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingEnergy

interface CacheEnergyRepository {

    suspend fun saveEnergies(dataSetId: Long, energies: List<HCIntervalLoggingEnergy>)

}
