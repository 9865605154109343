/*
 * Declares suspend reads of charging-period data: a sequence-number summary, and a time table
 * limited by an array context.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.ChargingPeriodsTime
import com.galvemex.mobilecore.ArrayContext

interface ChargingPeriodsService {
    suspend fun readSeqNumbers(): ChargingPeriods
    suspend fun readChargingPeriods(context: ArrayContext): List<ChargingPeriodsTime>
}
