/*
 * Wraps one SetAutomatWorkingPointAction as a serializable singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class SetAutomatWorkingPointActionDeviceObject(
		override val content: SetAutomatWorkingPointAction
) : SingularDeviceObject {
		/**
		 * The id is set in the class body, so callers cannot pass another id.
		 */
		override val id: DeviceObjectId = DeviceObjectId.SET_AUTOMAT_WORKING_POINT_ACTION
}
