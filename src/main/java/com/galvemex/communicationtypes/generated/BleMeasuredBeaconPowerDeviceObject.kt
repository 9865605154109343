/*
 * Wraps a BleMeasuredBeaconPower as a singular device object tagged with the fixed
 * BLE_MEASURED_BEACON_POWER id, with equality, hashing and printing based only on the wrapped
 * content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class BleMeasuredBeaconPowerDeviceObject(
	override val content: BleMeasuredBeaconPower) : SingularDeviceObject
{
	override val id: DeviceObjectId = DeviceObjectId.BLE_MEASURED_BEACON_POWER
	
	// Two instances holding equal power content compare equal, and the id is never compared
	// because every instance carries the same one.
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is BleMeasuredBeaconPowerDeviceObject) {
			return false
		}
		if (this.content != other.content) { return false }
		return true
	}
	
	override fun hashCode(): Int {
		return this.content.hashCode()
	}
	
	override fun toString(): String {
		return "BleMeasuredBeaconPowerDeviceObject(content=" + this.content + ")"
	}
	
}
