/*
 * Serializable SingularDeviceObject that carries one DoubleTapLatency value under a fixed logged
 * double-tap latency id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class LoggedDoubleTapLatencyDeviceObject (
	override val content: DoubleTapLatency
): SingularDeviceObject {
	/**
	 * This is fixed per class and outside the constructor, so equality compares content only.
	 */
	override val id: DeviceObjectId = DeviceObjectId.LOGGED_DOUBLE_TAP_LATENCY
}
