/*
 * Pairs an AutoAcclimatizationSetup payload with the fixed AUTO_ACCLIMATIZATION_SETUP identifier,
 * so it can be handled as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class AutoAcclimatizationSetupDeviceObject(
    override val content: AutoAcclimatizationSetup,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.AUTO_ACCLIMATIZATION_SETUP
}
