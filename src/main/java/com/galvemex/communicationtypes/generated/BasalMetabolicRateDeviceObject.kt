/*
 * Pairs a BasalMetabolicRate value with the fixed BASAL_METABOLIC_RATE identifier, so it can be
 * handled as a single device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BasalMetabolicRateDeviceObject(override val content: BasalMetabolicRate) : SingularDeviceObject {

    override val id: DeviceObjectId = DeviceObjectId.BASAL_METABOLIC_RATE
}
