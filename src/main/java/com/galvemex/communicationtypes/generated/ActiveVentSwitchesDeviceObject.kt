/*
 * Pairs an ActiveVentSwitches payload with the fixed ACTIVE_VENT_SWITCHES identifier as one
 * singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ActiveVentSwitchesDeviceObject(
    override val content: ActiveVentSwitches,
) : SingularDeviceObject {
    override val id = DeviceObjectId.ACTIVE_VENT_SWITCHES
}
