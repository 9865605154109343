/*
 * Pairs an AutoOnOutOfCharger payload with the fixed AUTO_ON_OUT_OF_CHARGER identifier, so it can
 * be handled as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class AutoOnOutOfChargerDeviceObject(
    override val content: AutoOnOutOfCharger,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.AUTO_ON_OUT_OF_CHARGER
}
