/*
 * Maps each attached power source kind to its numeric code, serialized by kotlinx as the code's
 * string, and converts codes back into entries singly or in arrays.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable()
enum class AttachedPowerSource(public val value: Short)  {
	@SerialName("0")
	RECHARGEABLE(0),
	@SerialName("1")
	NON_RECHARGEABLE(1),
	@SerialName("2")
	FITTING_DEVICE(2);
	
	companion object {
		public fun createFromValue(value: Short): AttachedPowerSource {
			// Throws NoSuchElementException when no entry carries the code, e.g. 3.
			return values().first { it.value == value }
		}
		
		public fun createFromValues(values: Array<Short>): Array<AttachedPowerSource> {
			return values.map { value -> createFromValue(value) }.toTypedArray()
		}
	}
}
