/*
 * Reads charging-period data by building an object request, reading it from the device in a
 * suspending call, and mapping the response to typed content. Both methods follow the same order:
 * create the request, read it, then map it against that same request. The device, creators and
 * mapper are passed in, so this class holds no state of its own.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.ChargingPeriodsDeviceObject
import com.galvemex.communicationtypes.generated.ChargingPeriodsTime
import com.galvemex.health.extensions.suspendReadObject
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.Device

internal class ChargingPeriodsServiceImpl(
        private val device: Device,
        private val requestCreator: ObjectRequestCreator,
        private val messageCreator: ObjectMessageCreator,
        private val responseMapper: ObjectResponseMapper
) : ChargingPeriodsService {
    override suspend fun readSeqNumbers(): ChargingPeriods {
        val request = requestCreator.chargingPeriodsSeqNumbers()
        val response = device.suspendReadObject(request)

        // The mapper returns a general device object; the cast throws ClassCastException if the
        // response maps to another type, and content unwraps the payload.
        return (responseMapper.mapSingleObject(request, response) as ChargingPeriodsDeviceObject).content
    }

    override suspend fun readChargingPeriods(context: ArrayContext): List<ChargingPeriodsTime> {
        // The array context goes to the request creator, which decides which table entries are
        // requested; the mapper then turns every returned object into the list.
        val objectRequest = requestCreator.chargingPeriodsTimeTable(context)
        val results = device.suspendReadObject(objectRequest)

        return responseMapper.mapMultipleObjects(objectRequest, results)
    }
}
