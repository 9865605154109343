package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BleIdentityAddressType(val value: Short) {
	/**
	 * The serial names are the numeric codes, so JSON carries "0" or "1" rather than the entry
	 * name.
	 */
	@SerialName("0")
	PUBLIC(0),
	@SerialName("1")
	RANDOM(1);
	
	companion object {
		/**
		* This function will return the corresponding BleIdentityAddressType of the value.
		*
		* @param value The value that will be used to search the BleIdentityAddressType.
		* @returns The BleIdentityAddressType corresponding to the value.
		*/
		fun createFromValue(value: Short): BleIdentityAddressType {
			// Throws NoSuchElementException when no entry matches, for example for value 2.
			return values().first { it.value == value }
		}
		
		/**
		* This function will return an array of BleIdentityAddressType based on the value array.
		*
		* @param valueArray The values that will be used to create the BleIdentityAddressType list.
		* @returns The list of BleIdentityAddressType.
		*/
		fun createFromValues(valueArray: Array<Short>): Array<BleIdentityAddressType> {
			// One unknown value fails the whole conversion.
			return valueArray.map { BleIdentityAddressType.createFromValue(value = it) }.toTypedArray()
		}
	}
	
}
