/*
 * Device object carrying a single XDomChar as its content, always identified by
 * DeviceObjectId.X_DOM_BASE_CHAR.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class XDomBaseCharDeviceObject(
	override val content: XDomChar): SingularDeviceObject {
	override val id = DeviceObjectId.X_DOM_BASE_CHAR
}
