/*
 * Wraps one BassTrebleAbsoluteStrength as a serializable singular device object for setting bass
 * and treble.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class SetBassTrebleActionDeviceObject(
		override val content: BassTrebleAbsoluteStrength
) : SingularDeviceObject {
		/**
		 * The id is fixed here, and the constructor takes only the content.
		 */
		override val id: DeviceObjectId = DeviceObjectId.SET_BASS_TREBLE_ACTION
}
