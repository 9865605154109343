/*
 * Serializable wrapper that pairs an ActiveVentSwitches value with a fixed device-object id as a
 * SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class LoggedActiveVentSwitchesDeviceObject (
	override val content: ActiveVentSwitches
): SingularDeviceObject {
	/**
	 * This sits in the body, not the constructor, so data-class equality and copy ignore it.
	 */
	override val id: DeviceObjectId = DeviceObjectId.LOGGED_ACTIVE_VENT_SWITCHES
}
