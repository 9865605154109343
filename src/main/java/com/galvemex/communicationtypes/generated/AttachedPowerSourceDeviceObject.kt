/*
 * Links an AttachedPowerSourceBox to a fixed device object id, exposing it as one
 * SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable()
data class AttachedPowerSourceDeviceObject(public override val content: AttachedPowerSourceBox) : SingularDeviceObject {
	/**
	 * Fixed for every instance regardless of content.
	 */
	public override val id: DeviceObjectId = DeviceObjectId.ATTACHED_POWER_SOURCE
}
