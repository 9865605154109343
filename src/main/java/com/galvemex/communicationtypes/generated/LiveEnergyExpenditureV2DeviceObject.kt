/*
 * Wraps exactly one LiveEnergyExpenditureV2 record as a singular device object whose id is fixed
 * to LIVE_ENERGY_EXPENDITURE_V2.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class LiveEnergyExpenditureV2DeviceObject(
    override val content: LiveEnergyExpenditureV2
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.LIVE_ENERGY_EXPENDITURE_V2
}
