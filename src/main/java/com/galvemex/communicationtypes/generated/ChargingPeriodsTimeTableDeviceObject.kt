/*
 * Exposes an array of charging period records as the charging periods time table device object.
 * Its selector is derived from the array size and a starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class ChargingPeriodsTimeTableDeviceObject(
	override val content: Array<ChargingPeriodsTime>,

	private val offset: Int = 0
) : ArrayDeviceObject<ChargingPeriodsTime> {
	/**
	 * Computed from content.size at construction, so an empty array gives a selector of size 0.
	 */
	override val selector: ElementSelector = ElementSelector(this.content.size, this.offset)
	override val id: DeviceObjectId = DeviceObjectId.CHARGING_PERIODS_TIME_TABLE

	// Compares array contents and id; the offset is not part of equality
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false

		other as ChargingPeriodsTimeTableDeviceObject

		if (!content.contentEquals(other.content)) return false
		return id == other.id
	}

	/**
	 * Hashes the array contents rather than the array reference, matching equals so that equal
	 * objects hash alike.
	 */
	override fun hashCode(): Int {
		var result = content.contentHashCode()
		result = 31 * result + id.hashCode()
		return result
	}
}
