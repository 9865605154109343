package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/// WARNING: This is a generated file. Do not make changes directly to this file.
@Serializable
data class DisableWirelessCommunicationActionDeviceObject(
	override val content: Void
): SingularDeviceObject {

	/**
	 * Fixed per class rather than taken from content, so every instance reports the same id.
	 */
	override val id: DeviceObjectId = DeviceObjectId.DISABLE_WIRELESS_COMMUNICATION_ACTION
}
