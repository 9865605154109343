/*
 * Pairs a LiveEnergyExpenditure payload with the fixed LIVE_ENERGY_EXPENDITURE device object id as
 * a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class LiveEnergyExpenditureDeviceObject(
    public override val content: LiveEnergyExpenditure,
) : SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.LIVE_ENERGY_EXPENDITURE

    public companion object
}
