/*
 * Pairs a TMicSignalStatusBox payload with the fixed T_MIC_SIGNAL_STATUS identifier, exposing it
 * as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
internal data class TMicSignalStatusDeviceObject(
    override val content: TMicSignalStatusBox
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.T_MIC_SIGNAL_STATUS
}
