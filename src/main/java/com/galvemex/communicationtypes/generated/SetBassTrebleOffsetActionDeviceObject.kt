/*
 * Wraps one SetRelativeStrengthAction as a serializable singular device object for offsetting bass
 * and treble.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class SetBassTrebleOffsetActionDeviceObject(
		override val content: SetRelativeStrengthAction
) : SingularDeviceObject {
		/**
		 * The id is a constant rather than a constructor parameter, so every instance carries it.
		 */
		override val id: DeviceObjectId = DeviceObjectId.SET_BASS_TREBLE_OFFSET_ACTION
}
