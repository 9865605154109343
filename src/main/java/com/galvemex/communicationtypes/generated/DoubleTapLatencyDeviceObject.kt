/*
 * Pairs a DoubleTapLatency payload with its fixed device object id as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DoubleTapLatencyDeviceObject(
	override val content: DoubleTapLatency,
): SingularDeviceObject {
	override val id: DeviceObjectId = DeviceObjectId.DOUBLE_TAP_LATENCY
}
