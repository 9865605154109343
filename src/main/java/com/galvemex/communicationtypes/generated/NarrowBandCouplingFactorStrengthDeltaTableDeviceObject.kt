/*
 * Wraps an array of RelativeStrength values as an array device object with a fixed device object
 * id. Unless a selector is passed in, one is built from the array size and a starting offset.
 * Serialization uses the interface's default. Equality, hashing and toString are overridden
 * because the generated data-class versions would compare the arrays by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable
import java.util.Arrays

@Serializable
data class NarrowBandCouplingFactorStrengthDeltaTableDeviceObject(
	override val content: Array<RelativeStrength>,
	private val offset: Int = 0,
	override val selector: ElementSelector = ElementSelector(content.size, offset),
	override val id: DeviceObjectId = DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE
) : ArrayDeviceObject<RelativeStrength> {

	/**
	 * The qualified super call forwards to ArrayDeviceObject's default serialize.
	 */
	override fun serialize(order: ByteOrder): Array<Byte> = super<ArrayDeviceObject>.serialize(order)

	// Equality and hash use only content and id
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as NarrowBandCouplingFactorStrengthDeltaTableDeviceObject

		// Arrays.equals compares element by element, so two objects with equal contents but
		// different offsets or selectors are equal.
		if (!Arrays.equals(content, other.content)) return false

		return id == other.id
	}

	override fun hashCode(): Int {
		var result = Arrays.hashCode(content)
		result = 31 * result + id.hashCode()
		return result
	}

	override fun toString(): String {
		// Neither id nor selector appears in the text.
		return "NarrowBandCouplingFactorStrengthDeltaTableDeviceObject(content=${Arrays.toString(content)}, offset=$offset)"
	}

}
