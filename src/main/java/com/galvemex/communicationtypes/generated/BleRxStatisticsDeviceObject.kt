/*
 * Wraps an array of Blob100Bytes records as the BLE_RX_STATISTICS device object, passing its
 * element count and offset to an ElementSelector and leaving byte encoding to the
 * ArrayDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class BleRxStatisticsDeviceObject(override val content: Array<Blob100Bytes>,
                                       private val offset: Int = 0) :
	ArrayDeviceObject<Blob100Bytes> {
	/**
	 * Computed once at construction from the array length, so it reflects the size the object was
	 * created with.
	 */
	override val selector: ElementSelector = ElementSelector(content.size, offset)
	override val id: DeviceObjectId = DeviceObjectId.BLE_RX_STATISTICS
	
	override fun serialize(order: ByteOrder): Array<Byte> {
		// The interface-qualified super call is how an override reaches the ArrayDeviceObject
		// default body.
		val totalArrayBlob = super<ArrayDeviceObject>.serialize(order)
		return totalArrayBlob
	}
	
	// Equality covers the array contents and the object id only
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		
		other as BleRxStatisticsDeviceObject
		
		if (!content.contentEquals(other.content)) return false
		return id == other.id
	}
	
	override fun hashCode(): Int {
		var result = content.contentHashCode()
		result = 31 * result + id.hashCode()
		return result
	}
}
