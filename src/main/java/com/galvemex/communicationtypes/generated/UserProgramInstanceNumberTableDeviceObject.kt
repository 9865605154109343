/*
 * Wraps an array of instance numbers as an array device object under the fixed id
 * USER_PROGRAM_INSTANCE_NUMBER_TABLE. equals and hashCode compare the array element by element
 * instead of by reference, and both ignore offset and selector.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class UserProgramInstanceNumberTableDeviceObject constructor(override val content: Array<UserProgramInstanceNumber>, private val offset: Int = 0) : ArrayDeviceObject<UserProgramInstanceNumber> {

    /**
     * Computed once at construction, so four elements with offset 2 give ElementSelector(4, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.USER_PROGRAM_INSTANCE_NUMBER_TABLE
    
	// Equality considers only content and id
	override fun equals(other: Any?): Boolean {
	
		if (this === other) {
	
			return true
		}
		
		if (other == null || this::class != other::class) {
	
			return false
		}
		
		other as UserProgramInstanceNumberTableDeviceObject
		
		// contentEquals compares elements with the data class equals of UserProgramInstanceNumber.
		if (!content.contentEquals(other.content)) {
	
			return false
		}
		
			
	    if (id != other.id) {
			return false
		}
		
	
		return true
	}
	
	override fun hashCode(): Int {
	
		// Leaves out offset, matching equals, so equal objects hash alike.
		var result = content.contentHashCode() * 31
		      
		result +=  id.hashCode()

	  	return result
	}
	
	override fun toString() : String {
	
		return "UserProgramInstanceNumberTableDeviceObject(content=${content.contentToString()}, offset=${offset})"
	}
}
